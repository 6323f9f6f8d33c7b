package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * ViewModel-scoped bindings: UiRenameAudioHelper and UiDeleteAudioHelper. Constructed in DaggerApp_HiltComponents_SingletonC's ViewModelCImpl.
 */
@Module
@InstallIn(ViewModelComponent::class)
class ViewModelComponentModule
