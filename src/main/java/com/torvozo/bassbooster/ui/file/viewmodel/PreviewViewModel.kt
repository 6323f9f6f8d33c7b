package com.torvozo.bassbooster.ui.file.viewmodel

import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.torvozo.bassbooster.ui.file.BaseAudioViewModel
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
     * The matching call with k(this) is in d().
     */
    init {
        EventBus.b().i(this)
    }

    /**
     * The listed audios are limited to the app's external audio directory path.
     */
    override fun getSourceFilter(): String = storageManager.audioExternalDirPath

    override fun d() {
        EventBus.b().k(this)
    }

    /**
     * Any posted event arrives here on the main thread. Only StorageMediaChanged triggers
     * fetchAudios.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIntroductionChanged(event: Any) {
        if (event is StorageMediaChanged) {
            fetchAudios()
        }
    }
}
