/*
 * Implements the member-less SharedHelper with an empty body, keeping only the given Context.
 */
package com.wz.data.helpers.share_helpers

import android.content.Context

class SharedHelperImpl(private val context: Context) : SharedHelper
