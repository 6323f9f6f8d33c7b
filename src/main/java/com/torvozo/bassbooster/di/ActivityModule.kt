package com.torvozo.bassbooster.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity-scoped bindings: PermissionManager, MediaPreviewManager and AppAudioRepository. Constructed in DaggerApp_HiltComponents_SingletonC's ActivityCImpl.
 */
@Module
@InstallIn(ActivityComponent::class)
class ActivityModule
