/*
 * Gives the preview screen its audio list through BaseAudioViewModel, whose source filter here is
 * the external audio directory path from StorageManager. It also turns the base class's rename and
 * delete states into one PreviewState stream. The list is fetched again when reloadAudio is called
 * or when a StorageMediaChanged event arrives through EventBus on the main thread. The EventBus
 * registration lasts from construction until onCleared.
 */
package com.torvozo.bassbooster.ui.file.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.torvozo.bassbooster.ui.base.rename_audio.ErrorActionState
import com.torvozo.bassbooster.ui.base.rename_audio.SuccessActionState
import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.torvozo.bassbooster.ui.file.BaseAudioViewModel
import com.torvozo.bassbooster.ui.file.PreviewState
import com.torvozo.bassbooster.utils.StorageManager
import com.wz.domain.repositories.AudioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@HiltViewModel
class PreviewViewModel @Inject constructor(
    deleteAudioHelper: UiDeleteAudioHelper,
    renameAudioHelper: UiRenameAudioHelper,
    private val storageManager: StorageManager,
    audioRepository: AudioRepository
) : BaseAudioViewModel(audioRepository, renameAudioHelper, deleteAudioHelper) {

    /**
     * Registering in the constructor lets StorageMediaChanged reach this model for its whole life.
     * The matching unregister is in onCleared().
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * This is a function, so audioExternalDirPath is read again on every call.
     */
    override fun getSourceFilter(): String = storageManager.audioExternalDirPath

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rename and delete outcomes of the previewed audio.
     */
    val previewState = MediatorLiveData<PreviewState>().apply {
        addSource(renameState) {
            // A success carries the renamed audio on. An error with no exception still yields
            // RenameError, holding a plain Exception instead. Any other state is ignored, so
            // previewState keeps its last value.
            when (it) {
                is SuccessActionState -> value = PreviewState.RenameSuccess(it.newAudio)
                is ErrorActionState -> value = PreviewState.RenameError(it.exception ?: Exception())
                else -> {}
            }
        }
        addSource(deleteState) {
            // The same mapping is used for delete, except that DeleteSuccess carries no data.
            when (it) {
                is SuccessActionState -> value = PreviewState.DeleteSuccess
                is ErrorActionState -> value = PreviewState.DeleteError(it.exception ?: Exception())
                else -> {}
            }
        }
    }

    fun reloadAudio() {
        fetchAudios()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageMediaChanged(event: Any) {
        if (event is StorageMediaChanged) {
            fetchAudios()
        }
    }
}
