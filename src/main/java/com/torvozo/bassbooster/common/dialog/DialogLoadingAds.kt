/*
 * Full-screen loading screen shown in front of an interstitial: it displays a splash image, starts
 * the ad with a listener that finishes the screen, and also schedules its own finish.
 */
package com.torvozo.bassbooster.common.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.LoadingAdsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogLoadingAds: Hilt_DialogLoadingAds<ViewBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun bindingView(): ViewBinding {
        return LoadingAdsBinding.inflate(layoutInflater)
    }

    override val fullScreen: Boolean
        get() = true

    override val hideNavigationButton: Boolean
        get() = true

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)

        // binding is typed as ViewBinding, so it is cast to reach imageView; the cast holds
        // because bindingView returns a LoadingAdsBinding.
        Glide.with(this).load(R.drawable.ic_splash_1).into((binding as LoadingAdsBinding).imageView)

        // The interstitial this screen stands in front of; the screen closes when it completes.
        interstitialAdHelper.show(DialogLoadingAdsCompletedListener(this))

        // The delayed finish runs on the main thread 500 ms later, whether or not the ad has
        // completed.
        Handler(Looper.getMainLooper()).postDelayed(::finish, 500)
    }

}
