/*
 * Subclasses set each page's view properties from position: 0 is the centred page, -1 and 1 are
 * one page to either side.
 */
package com.torvozo.bassbooster.common.animations

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Base of the page animations of the app's pagers.
 */
abstract class BaseTransformer : ViewPager2.PageTransformer {
    abstract override fun transformPage(view: View, position: Float)
}
