/*
 * Lets code that holds only an activity reach its interstitial helper without field injection. The
 * activity must be a Hilt entry point for the lookup to succeed.
 */
package com.torvozo.bassbooster.di

import com.soldatia.ads.interstitial_ad.helpers.InterstitialAdmobHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Resolved from an activity's component through EntryPoints.get(activity, ..). Each call gives a
 * new interstitial helper bound to that activity.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface HiltActivityEntryPoint {
    fun getInterstitialAdmobHelper(): InterstitialAdmobHelper
}
