package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * App-wide bindings: preferences, effect managers and settings, visualizer, media controller, sale and storage helpers. Their construction is written out in DaggerApp_HiltComponents_SingletonC's SingletonCImpl.SwitchingProvider.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule
