package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Ad bindings: AdsSharedPref, the app-open, native, interstitial and reward ad managers. Constructed in DaggerApp_HiltComponents_SingletonC's SingletonCImpl.SwitchingProvider.
 */
@Module
@InstallIn(SingletonComponent::class)
class AdsModule
