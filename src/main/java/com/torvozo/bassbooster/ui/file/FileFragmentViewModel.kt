/*
 * Lists the audio files under the app's export folder. Loading, renaming and deleting come from
 * BaseAudioViewModel; this class only supplies the folder path and keeps the list current. It
 * registers with the default EventBus when created and unregisters in onCleared. While it is
 * registered, every StorageMediaChanged event reloads the list on the main thread.
 */
package com.torvozo.bassbooster.ui.file

import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.torvozo.bassbooster.utils.StorageManager
import com.wz.domain.repositories.AudioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The audio this app exported, listed from its export folder.
 */
@HiltViewModel
class FileFragmentViewModel @Inject constructor(
    deleteAudioHelper: UiDeleteAudioHelper,
    renameAudioHelper: UiRenameAudioHelper,
    private val storageManager: StorageManager,
    audioRepository: AudioRepository
) : BaseAudioViewModel(audioRepository, renameAudioHelper, deleteAudioHelper) {

    init {
        EventBus.getDefault().register(this)
    }

    override fun getSourceFilter(): String = storageManager.audioExternalDirPath

    override fun onCleared() {
        // Without this, the bus would keep a reference to the cleared view model and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageMediaChanged(event: StorageMediaChanged) {
        fetchAudios()
    }
}
