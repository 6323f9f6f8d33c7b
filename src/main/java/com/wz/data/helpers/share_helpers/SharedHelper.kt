/*
 * Declares SharedHelper as an interface with no members, so implementations expose no calls
 * through it.
 */
package com.wz.data.helpers.share_helpers

interface SharedHelper
