/*
 * Exposes the media app list to the UI as read-only LiveData. loadAppMusic fetches the list
 * through the repository inside viewModelScope, so the work is cancelled when the ViewModel is
 * cleared. appMusic holds no value until the first load finishes.
 */
package com.torvozo.bassbooster.ui.music.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvozo.bassbooster.media_controller_v2.MediaApp
import com.torvozo.bassbooster.ui.music.repository.AppAudioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AudioViewModel @Inject constructor(
    val repository: AppAudioRepository
): ViewModel(){
private val mutableAppMusic = MutableLiveData<List<MediaApp>>()
    val appMusic: LiveData<List<MediaApp>>
        get() = mutableAppMusic

    fun loadAppMusic() {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope resumes on the main thread after
            // the repository's IO switch.
            mutableAppMusic.value = repository.getAppMusic()
        }
    }
}
