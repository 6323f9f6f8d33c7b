package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Repository bindings: billing config, rate, edge lighting, audio, language and effects. Constructed in DaggerApp_HiltComponents_SingletonC's SingletonCImpl.SwitchingProvider.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepoModule
