/*
 * Gives code without constructor injection access to objects from the application-level Hilt
 * component: the audio effect and volume managers, the preference wrapper and the language
 * provider. A caller gets this entry point with EntryPoints.get on the application context and
 * then calls the getter it needs.
 */
package com.torvozo.bassbooster.di

import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoosterManager
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.utils.LanguageProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint()
@InstallIn(SingletonComponent::class)
interface HiltEntryPoint {
    fun getEqualizerManager(): EqualizerManager
    fun getBassBoosterManager(): BassBoosterManager

    fun getBoosterVolumeManager(): BoosterVolumeManager

    fun getReverbManager(): ReverbManager

    fun getSharePref(): SharePref

    fun getLanguageProvider(): LanguageProvider

}
