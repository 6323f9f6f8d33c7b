/*
 * Hilt-built view model for the main screen. It carries the injected SharePref and repositories
 * plus a Boolean rate-dialog flag. The flag is exposed read-only through showRateDialogState,
 * while showRateDialog stays public for writers such as RateDialogObserver.
 */
package com.torvozo.bassbooster.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.repositories.EdgeLightingRepository
import com.torvozo.bassbooster.ui.file.repository.MediaRepository
import com.torvozo.bassbooster.ui.setting.dialog.RateRepository
import com.torvozo.bassbooster.ui.volume.provider.VolumeProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(

    val sharePref: SharePref,
    val edgeLightingRepository: EdgeLightingRepository,
    val rateRepository: RateRepository,
    val mediaRepository: MediaRepository,
) : ViewModel() {

    val showRateDialog = MutableLiveData<Boolean>()

    val showRateDialogState: LiveData<Boolean> = showRateDialog

    init {
        // rateCallback is a static slot, so the newest instance's trigger replaces any earlier
        // one, and onCleared of any instance sets it to null.
        RateRepository.rateCallback = MainViewModelTrigger(this)

        val data = MutableLiveData<Any>()

        data.value = VolumeProvider.volumes
    }

    override fun onCleared() {
        RateRepository.rateCallback = null
    }

}
