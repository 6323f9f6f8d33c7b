/*
 * Keeps the audio picker's list through BaseAudioViewModel and holds the one audio the user chose,
 * which setAudio replaces and getAudioSelected returns. A StorageMediaChanged event handled on the
 * main thread triggers a fresh fetch.
 */
package com.torvozo.bassbooster.ui.file.viewmodel

import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.torvozo.bassbooster.ui.file.BaseAudioViewModel
import com.wz.domain.models.Audio
import com.wz.domain.repositories.AudioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@HiltViewModel
class SelectAudioViewModel @Inject constructor(
        repository: AudioRepository,
        renameAudioHelper: UiRenameAudioHelper,
        deleteAudioHelper: UiDeleteAudioHelper
) : BaseAudioViewModel(repository, renameAudioHelper, deleteAudioHelper) {

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * This holds at most one audio, because setAudio clears it before adding. It stays empty until
     * setAudio is first called.
     */
    private val audioSelected = ArrayList<Audio>()

    /**
     * The audio chosen in the preview sheet, taken on to the editor.
     */
    fun getAudioSelected(): List<Audio> = audioSelected

    fun setAudio(audio: Audio) {
        audioSelected.clear()
        audioSelected.add(audio)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageMediaChanged(event: Any) {
        if (event is StorageMediaChanged) {
            fetchAudios()
        }
    }
}
