package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Storage bindings: the Room AppDatabase and its AppDao, and the audio-file helpers. Constructed in DaggerApp_HiltComponents_SingletonC's SingletonCImpl.SwitchingProvider.
 */
@Module
@InstallIn(SingletonComponent::class)
class DataModule
