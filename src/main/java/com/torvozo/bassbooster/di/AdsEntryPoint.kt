/*
 * Declares no state. Its only accessor returns whatever SingletonComponent binds for the native-ad
 * holder.
 */
package com.torvozo.bassbooster.di

import com.soldatia.ads.native_ad.admob_ads.AdmobNativeAdHolder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives classes Hilt cannot inject the singleton native-ad holder, resolved from
 * SingletonComponent through EntryPointAccessors.fromApplication.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdsEntryPoint {
    /**
     * The instance and its scope come from the binding in SingletonComponent, not from this
     * declaration.
     */
    fun getAdmobNativeAdHolder(): AdmobNativeAdHolder
}
