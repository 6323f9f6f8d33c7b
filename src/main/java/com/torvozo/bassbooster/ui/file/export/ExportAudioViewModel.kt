/*
 * Export step of the editor. exportToExternal moves an edited file into the export folder and
 * reports progress and outcome through actionState. On success it posts StorageMediaChanged so
 * open lists reload. If the move fails with a RecoverableSecurityException on Android Q or later,
 * the path is kept in pendingPath, and onResultOk retries it after the user grants access. This
 * class moves state only to ExportingFileState.
 */
package com.torvozo.bassbooster.ui.file.export

import android.app.RecoverableSecurityException
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvozo.bassbooster.ui.base.rename_audio.AudioActionState
import com.torvozo.bassbooster.ui.base.rename_audio.ErrorActionState
import com.torvozo.bassbooster.ui.base.rename_audio.LoadingActionState
import com.torvozo.bassbooster.ui.base.rename_audio.SuccessActionState
import com.torvozo.bassbooster.ui.base.rename_audio.UiDeleteAudioHelper
import com.torvozo.bassbooster.ui.base.rename_audio.UiRenameAudioHelper
import com.torvozo.bassbooster.ui.event.StorageMediaChanged
import com.torvozo.bassbooster.ui.file.BaseAudioViewModel
import com.torvozo.bassbooster.utils.StorageManager
import com.wz.domain.models.Audio
import com.wz.domain.models.AudioSortType
import com.wz.domain.repositories.AudioRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Copies an edited file into the app's export folder of the shared storage.
 */
@HiltViewModel
class ExportAudioViewModel @Inject constructor(
    deleteAudioHelper: UiDeleteAudioHelper,
    renameAudioHelper: UiRenameAudioHelper,
    private val storageManager: StorageManager,
    audioRepository: AudioRepository
) : BaseAudioViewModel(audioRepository, renameAudioHelper, deleteAudioHelper) {

    val state = MutableLiveData<FileExportState>(InitialFileExportState())

    private val exportState = MutableLiveData<AudioActionState>()
    /**
     * Read-only view of exportState, so only this class publishes action results.
     */
    val actionState: LiveData<AudioActionState> = exportState

    /**
     * The exported audio, set once the export succeeded.
     */
    lateinit var audio: Audio

    // The export that waits for the user's write grant.
    private var pendingPath: String? = null

    override fun getSourceFilter(): String = storageManager.audioExternalDirPath

    fun exportToExternal(path: String) {
        // Set before the coroutine is launched, so the screen switches to the exporting step at
        // once.
        state.value = ExportingFileState()
        viewModelScope.launch {
            exportState.value = LoadingActionState
            val folder = getSourceFilter()
            // The newest audio of the export folder is the one just written.
            val result = audioRepository.moveAudio(path, folder).mapCatching {
                // Example: if the folder holds an older a.wav and the just-moved b.wav,
                // DescendingTime lists b.wav first, so b.wav is reported.
                audioRepository.getAudios(folder, AudioSortType.DescendingTime).getOrThrow().first()
            }
            result.onSuccess {
                exportState.value = SuccessActionState(it)
                // Posted only after success, so FileFragmentViewModel and any other subscriber
                // reload a folder that already holds the new file.
                EventBus.getDefault().post(StorageMediaChanged())
            }.onFailure {
                // RecoverableSecurityException exists only from API 29, hence the version check
                // before the type test. Only this case keeps the path for a retry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it is RecoverableSecurityException) {
                    pendingPath = path
                }
                // A Throwable that is not an Exception, such as an Error, is passed on as null.
                exportState.value = ErrorActionState(it as? Exception)
            }
        }
    }

    /**
     * The user granted write access: the waiting export runs again.
     */
    fun onResultOk() {
        // With nothing pending, this does nothing. pendingPath is cleared before the retry, so one
        // grant retries once, and a new security failure stores the path again.
        val path = pendingPath ?: return
        pendingPath = null
        exportToExternal(path)
    }
}
