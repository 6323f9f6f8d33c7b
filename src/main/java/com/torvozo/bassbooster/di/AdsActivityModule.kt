package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-bound ad helpers: AdmobNativeHelper, InterstitialAdmobHelper and AdmobRewardHelper. Constructed in DaggerApp_HiltComponents_SingletonC's ActivityCImpl and FragmentCImpl.
 */
@Module
@InstallIn(ActivityComponent::class)
class AdsActivityModule
