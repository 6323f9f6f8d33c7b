/*
 * Holds the modify screen's state as LiveData and passes speed changes on to the shared
 * EffectsProvider. On creation it loads the preset list in a coroutine, sets start values for
 * several effects, and then captures the provider's current settings as defaultSettings.
 * changeSpeed writes the new speed to the provider and posts settingsChanged so observers can
 * refresh.
 */
package com.torvozo.bassbooster.ui.file.modifile

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torvozo.bassbooster.ui.file.model.MediaLocal
import com.torvozo.bassbooster.ui.file.model.effects.ISettings
import com.torvozo.bassbooster.ui.file.model.effects.Settings
import com.torvozo.bassbooster.ui.file.provider.EffectsProvider
import com.torvozo.bassbooster.utils.StorageManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ModifyViewModel @Inject constructor(
    val effectsProvider: EffectsProvider,
    private val storageManager: StorageManager,
) : ViewModel() {

    // LOADING
    val loadingState = MutableLiveData<Boolean>()
    val positionState = MutableLiveData<Double>()

    val sampleRate = 44100
    val bufferSize: Int = 1024

    // AUDIO AND SETTINGS
    val audioState = MutableLiveData<MediaLocal>()
    val settingsChanged = MutableLiveData<Boolean>()

    // MUSIC TYPES
    private val musicTypes = MutableLiveData<ArrayList<Settings>>()
    val musicTypesLive: LiveData<ArrayList<Settings>> = musicTypes

    /**
     * Init blocks and property initializers run in declaration order, so defaultSettings below is
     * read only after these start values are set.
     */
    init {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly rather than
            // through postValue.
            musicTypes.value = effectsProvider.getAllSettings()
        }
        // The provider outlives the screen: a new session starts from the sliders' start values.
        effectsProvider.run { setSpeed(50); setEcho(50); setTrebleGate(50); setReverb(0) }
    }

    // CURRENT SETTINGS
    val defaultSettings: ISettings = effectsProvider.getCurrentSettings()
    var currentSettings: ISettings = defaultSettings

    // SPEED
    val speed: Float = 1f

    // CHANGE SPEED
    fun changeSpeed(speed: Int) {
        // currentSettings is pointed back at the defaultSettings object before the new speed goes
        // to the provider.
        currentSettings = defaultSettings
        effectsProvider.setSpeed(speed)
        Log.d("log_progress", "changeSpeed: " + currentSettings.toString())
        settingsChanged.postValue(true)
    }
}
