/*
 * Once the showcase view is inflated, waits 700 ms on the main thread, then makes a tap on it show
 * the activity's sale banner.
 */
package com.torvozo.bassbooster.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import me.toptas.fancyshowcase.listener.OnViewInflateListener

class TutorialSaleViewListener(private val activity: MainActivity) : OnViewInflateListener {
    override fun onViewInflated(view: View) {
        Handler(Looper.getMainLooper()).postDelayed({
            view.setOnClickListener { activity.setSaleBannerVisible(true) }
        }, 700L)
    }
}
