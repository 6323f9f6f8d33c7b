/*
 * Runs the My files list. The view model loads audio in the saved sort order, and its list, rename
 * and delete states reach the UI through FileFragmentStateHandler. The more-actions sheet's share,
 * rename and delete callbacks land here. Rename and delete are confirmed in child dialogs and then
 * passed to the view model. The two intent-sender launchers and the permission launcher send their
 * results to FileFragmentResultCallback.
 */
package com.torvozo.bassbooster.ui.file

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.SortFileDialog
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.databinding.FragmentFileBinding
import com.torvozo.bassbooster.ui.base.rename_audio.BaseRenameAudioViewModel
import com.torvozo.bassbooster.ui.file.adapter.AudioAdapter
import com.torvozo.bassbooster.ui.file.dialog.DeleteAudioDialog
import com.torvozo.bassbooster.ui.file.dialog.DialogPermissionReadAudio
import com.torvozo.bassbooster.ui.file.dialog.MoreAudioBottomSheetDialog
import com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialog
import com.torvozo.bassbooster.utils.PermissionManager
import com.wz.domain.models.Audio
import com.wz.domain.models.AudioSortType
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * "My files" tab: the audio this app exported, with preview, rename, delete and share, and the
 * entry to import a new file for editing.
 */
@AndroidEntryPoint
class FileFragment : Hilt_FileFragment<FragmentFileBinding>(),
    MoreAudioBottomSheetDialog.OnShareAudioListener,
    MoreAudioBottomSheetDialog.OnDeleteAudioListener,
    MoreAudioBottomSheetDialog.OnRenameAudioListener,
    RenameAudioDialog.RenameAudioDialogListener,
    DeleteAudioDialog.DeleteAudioDialogListener,
    DialogPermissionReadAudio.DialogPermissionReadAudioListener,
    SortFileDialog.SortListener {

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * The preferences holding the import counter, the unlock flag and the premium state.
     */
    val adsPrefs: SharePref
        get() = sharePref

    val viewModel: FileFragmentViewModel by viewModels()

    val audioAdapter = AudioAdapter()

    /**
     * Launchers are registered as field initializers, because registerForActivityResult must be
     * called before the fragment is created.
     */
    val renameLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            FileFragmentResultCallback(this, 1).onActivityResult(it)
        }

    val deleteLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            FileFragmentResultCallback(this, 2).onActivityResult(it)
        }

    /**
     * The result is the Boolean grant for the single permission requested in onOpenSettings.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            FileFragmentResultCallback(this, 0).onActivityResult(it)
        }

    override fun createBinding(): FragmentFileBinding {
        return FragmentFileBinding.inflate(layoutInflater)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        super.onViewReady(view, savedInstanceState)
        audioAdapter.itemCallback = FileFragmentStateHandler(this, 4)
        audioAdapter.listener = FileFragmentStateHandler(this, 3)
        binding.rvAudio.adapter = audioAdapter
    }

    override fun onSetup() {
        // Observers use viewLifecycleOwner, so they stop with the view, and a recreated view does
        // not add duplicates.
        viewModel.uiState.observe(viewLifecycleOwner) { FileFragmentStateHandler(this, 0).invoke(it) }
        viewModel.renameState.observe(viewLifecycleOwner) { FileFragmentStateHandler(this, 1).invoke(it) }
        viewModel.deleteState.observe(viewLifecycleOwner) { FileFragmentStateHandler(this, 2).invoke(it) }
        // A stored sort name is restored before the first fetch. With none stored, the view
        // model's own sortType stays. A stored name that matches no AudioSortType constant makes
        // valueOf throw.
        viewModel.sortType = AudioSortType.valueOf(adsPrefs.sharedPreferences.getString("audio_sort_type", null) ?: viewModel.sortType.name)
        viewModel.fetchAudios()
    }

    override fun initListener() {
        binding.btnImportHint.setOnClickListener(FileFragmentClickListener(this, 0))
        binding.btnRecordHint.setOnClickListener(FileFragmentClickListener(this, 1))
        binding.btnImport.setOnClickListener(FileFragmentClickListener(this, 2))
        binding.btnSort.setOnClickListener(FileFragmentClickListener(this, 3))
    }

    fun launchActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onOpenSettings() {
        // Despite the name, this requests audio read access: READ_MEDIA_AUDIO from API 33, where
        // READ_EXTERNAL_STORAGE no longer covers media, and READ_EXTERNAL_STORAGE before that.
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_AUDIO
            else Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onSortTypeSelected(type: AudioSortType) {
        // Picking the current order again skips the refetch.
        if (type != viewModel.sortType) {
            viewModel.sortType = type
            viewModel.fetchAudios()
        }
    }

    override fun renameAudio(audio: Audio) {
        // The audio is handed over as JSON, and the dialog is shown as a child of this fragment.
        RenameAudioDialog.newInstance(audio.toJson()).show(childFragmentManager, "RenameAudioDialog")
    }

    override fun onRenameConfirmed(audio: Audio, newName: String) {
        viewModel.renameAudio(audio, newName)
    }

    override fun deleteAudio(audio: Audio) {
        val dialog = DeleteAudioDialog()
        // The delete dialog receives the audio as JSON under the same key BaseRenameAudioViewModel
        // reads.
        dialog.arguments = bundleOf(BaseRenameAudioViewModel.ARGUMENT_AUDIO to audio.toJson())
        dialog.show(childFragmentManager, "DeleteAudioDialog")
    }

    override fun onDeleteAudio(audio: Audio) {
        // viewModelScope runs on the main thread, as the helper's LiveData writes require, and it
        // outlives this view.
        viewModel.deleteAudioHelper.delete(viewModel.viewModelScope, audio)
    }

    override fun shareAudio(audio: Audio) {
        val context = requireContext()
        try {
            // A file outside the FileProvider's configured paths throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                context, context.packageName + ".fileprovider", File(audio.path)
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Without this flag, the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(File(audio.path).extension) ?: "audio/*"
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
        } catch (e: Exception) {
            // Any failure only logs the stack trace, so the user sees neither a chooser nor a
            // message.
            e.printStackTrace()
        }
    }
}
