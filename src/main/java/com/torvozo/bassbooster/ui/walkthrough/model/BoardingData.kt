/*
 * Parcelable pair of resource ids describing one walkthrough page.
 */
package com.torvozo.bassbooster.ui.walkthrough.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BoardingData(val titleRes: Int, val imageRes: Int) :
    Parcelable
