/*
 * Plays one Audio, received as JSON in the "audio_file" extra, through MediaPreviewManager. The
 * manager reports duration, progress and playing state back through the MediaPreviewListener
 * methods, but only while this activity is registered between onResume and onPause. The visualizer
 * listener is added and removed on the same schedule and feeds one bass value to both visualizer
 * views. Rename and delete go from the more bottom sheet to a dialog and then to the view model.
 * previewState replies by updating the title, closing the screen, or asking for delete consent
 * through deleteLauncher.
 */
package com.torvozo.bassbooster.ui.file

import android.app.RecoverableSecurityException
import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.callbacks.FunctionDispatcher
import app.callbacks.MultiCallback
import com.torvozo.bassbooster.common.extension.formatTime
import com.torvozo.bassbooster.databinding.ActivityPreviewAudioBinding
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.ui.base.rename_audio.BaseRenameAudioViewModel
import com.torvozo.bassbooster.ui.file.dialog.DeleteAudioDialog
import com.torvozo.bassbooster.ui.file.dialog.MoreAudioBottomSheetDialog
import com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialog
import com.torvozo.bassbooster.ui.file.manager.MediaPreviewManager
import com.torvozo.bassbooster.ui.file.manager.MediaPreviewListener
import com.torvozo.bassbooster.ui.file.viewmodel.PreviewViewModel
import com.torvozo.bassbooster.utils.FirebaseUtils
import com.wz.domain.models.Audio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PreviewAudioActivity : Hilt_PreviewAudioActivity<ActivityPreviewAudioBinding>(),
    MediaPreviewListener, MoreAudioBottomSheetDialog.OnRenameAudioListener,
    MoreAudioBottomSheetDialog.OnDeleteAudioListener,
    RenameAudioDialog.RenameAudioDialogListener, DeleteAudioDialog.DeleteAudioDialogListener {

    @Inject
    lateinit var mediaPreviewManager: MediaPreviewManager

    @Inject
    lateinit var visualizerManager: VisualizerManager

    /**
     * Set in initConfig and replaced on RenameSuccess, so reading it before initConfig runs
     * throws.
     */
    lateinit var audio: Audio

    val viewModel: PreviewViewModel by viewModels()

    override val fullScreen: Boolean
        get() = true

    override val hideNavigationButton: Boolean
        get() = true

    override fun bindingView(): ActivityPreviewAudioBinding {
        return ActivityPreviewAudioBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        FirebaseUtils.logScreenView("view_audio")
        // The extra is required. If it is absent, the !! throws and startup fails.
        val json = intent.getStringExtra("audio_file")!!
        audio = Audio.fromJson(json)

        binding.tvName.text = audio.displayName
        binding.tvArtist.text = audio.artist
        // This first duration comes from the audio metadata. onDurationChanged overwrites it once
        // the player knows the real length.
        binding.tvDuration.text = audio.duration.toInt().formatTime()

        mediaPreviewManager.setSource(audio.path)
    }

    override fun initListener() {
        super.initListener()
        // Each button passes its own action code to PreviewAudioClickListener, which picks the
        // behaviour from that code.
        binding.btnPlay.setOnClickListener(PreviewAudioClickListener(this, 0))
        binding.btnVolume.setOnClickListener(PreviewAudioClickListener(this, 3))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek. onProgressChanged below sets progress in code, where
                // fromUser is false, so player updates never turn back into seeks.
                if (fromUser) {
                    mediaPreviewManager.seek(progress.toLong())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.btnRewind.setOnClickListener(PreviewAudioClickListener(this, 5))
        binding.btnForward.setOnClickListener(PreviewAudioClickListener(this, 4))
        binding.btnBack.setOnClickListener(PreviewAudioClickListener(this, 1))
        binding.btnMore.setOnClickListener(PreviewAudioClickListener(this, 2))
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.renameState.observe(this) { FunctionDispatcher(10, this).invoke(it) }
        viewModel.previewState.observe(this) {
            when (it) {
                is PreviewState.DeleteSuccess -> {
                    finish()
                }

                is PreviewState.RenameSuccess -> {
                    // Keeping the renamed Audio here keeps the field matching the title shown.
                    audio = it.newAudio
                    binding.tvName.text = audio.displayName
                }

                is PreviewState.RenameError -> {
                    it.throwable.printStackTrace()
                }

                is PreviewState.DeleteError -> {
                    it.throwable.printStackTrace()
                    // A delete that needs the user's consent asks for it; deleteLauncher retries.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && it.throwable is RecoverableSecurityException)
                        // RecoverableSecurityException exists only from API 29, hence the version
                        // check. On older releases, and for other errors, the failure is only
                        // logged.
                        deleteLauncher.launch(IntentSenderRequest.Builder(it.throwable.userAction.actionIntent.intentSender).build())
                }
            }
        }
    }

    override fun onDurationChanged(duration: Long) {
        binding.seekBar.max = duration.toInt()
        binding.tvDuration.text = duration.toInt().formatTime()
    }

    override fun onProgressChanged(progress: Long) {
        binding.seekBar.progress = progress.toInt()
        binding.tvCurrentTime.text = progress.toInt().formatTime()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // The activated state is what marks the button as playing or paused.
        binding.btnPlay.isActivated = isPlaying
    }

    /**
     * One channel value drives both the left and right visualizer.
     */
    private val visualizerManagerListener = object : VisualizerManager.VisualizerManagerListener {
        override fun onVisualizerData(chnl: Float) {
            binding.leftVisualizer.setBass(chnl)
            binding.rightVisualizer.setBass(chnl)
        }
    }

    override fun renameAudio(audio: Audio) {
        // Show dialog rename
        RenameAudioDialog.newInstance(audio.toJson())
            .show(supportFragmentManager, "RenameAudioDialog")
    }

    override fun deleteAudio(audio: Audio) {
        val dialog = DeleteAudioDialog()
        // Unlike the rename dialog, the delete dialog gets the audio JSON through arguments under
        // BaseRenameAudioViewModel.ARGUMENT_AUDIO.
        dialog.arguments = bundleOf(BaseRenameAudioViewModel.ARGUMENT_AUDIO to audio.toJson())
        dialog.show(supportFragmentManager, "DeleteAudioDialog")
    }

    override fun onRenameConfirmed(audio: Audio, newName: String) {
        // The outcome comes back through previewState as RenameSuccess or RenameError.
        viewModel.renameAudio(audio, newName)
    }

    override fun onDeleteAudio(audio: Audio) {
        // The screen closes when previewState reports DeleteSuccess.
        viewModel.deleteAudioHelper.delete(viewModel.viewModelScope, audio)
    }

    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            MultiCallback(23, this).onActivityResult(it)
        }

    val deleteLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val audio = viewModel.deleteAudioHelper.pendingAudio
            // A cancelled consent leaves pendingAudio set and deletes nothing. Clearing it before
            // retrying means a second result cannot repeat the delete.
            if (result.resultCode == RESULT_OK && audio != null) {
                viewModel.deleteAudioHelper.pendingAudio = null
                viewModel.deleteAudioHelper.delete(viewModel.viewModelScope, audio)
            }
        }

    override fun onDestroy() {
        // Cleaning the player by releasing it and setting it to null
        try {
            mediaPreviewManager.player?.release()
            // Once player is null, the player?. calls in onPause become no-ops.
            mediaPreviewManager.player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onPause() {
        // Stop player
        mediaPreviewManager.player?.let {
            if (it.isPlaying) {
                // Pausing keeps the player and its position. The player is released only in
                // onDestroy.
                it.playWhenReady = false
            }
        }
        // Detaching stops manager callbacks from touching the views while the activity is in the
        // background. onResume attaches the listener again.
        mediaPreviewManager.listener = null

        // Stop spectrum
        visualizerManager.apply {
            stopListening()
            // These steps run in the reverse order of onResume: listening stops first, then the
            // listener is removed.
            removeListener(visualizerManagerListener)
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registering again here resumes the duration, progress and playing callbacks for this
        // screen.
        mediaPreviewManager.listener = this

        // Start spectrum
        visualizerManager.apply {
            startListening()
            addListener(visualizerManagerListener)
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
