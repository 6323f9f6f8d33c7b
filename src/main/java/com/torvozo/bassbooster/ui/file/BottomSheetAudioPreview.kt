/*
 * Previews one audio track in a dialog and lets the user pick it for the next screen. onViewReady
 * parses the Audio from the "arg_audio" argument, fills the labels and seek bar, and starts
 * loading the track into a MyPlayer that reports play state back to this class as its
 * PlayerListener. The seek bar, play button and save button drive the player and the host
 * FileActivity. onPause pauses playback, and onDestroyView detaches and releases the player.
 */
package com.torvozo.bassbooster.ui.file

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import com.torvozo.bassbooster.common.exo.MyPlayer
import com.torvozo.bassbooster.common.extension.formatDuration
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.databinding.DialogPreviewAudioBinding
import com.torvozo.bassbooster.ui.file.model.MediaLocal
import com.torvozo.bassbooster.ui.file.viewmodel.SelectAudioViewModel
import com.wz.domain.models.Audio
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BottomSheetAudioPreview: Hilt_BottomSheetAudioPreview<DialogPreviewAudioBinding>(), MyPlayer.PlayerListener{
    @Inject
    lateinit var sharePref: SharePref
    private val selectAudioViewModel by activityViewModels<SelectAudioViewModel>()

    /**
     * Set only in onViewReady; every listener and lifecycle method below reads it, so none may run
     * before onViewReady or lateinit throws.
     */
    lateinit var myPlayer: MyPlayer
    lateinit var audio: Audio

    override val isVolumeWarning: Boolean
        get() = true

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle or "arg_audio" string makes the !! throw
        // NullPointerException.
        audio = Audio.fromJson(arguments?.getString("arg_audio")!!)

        val player = MyPlayer()
        player.listener = this
        myPlayer = player

        val local = MediaLocal.fromAudio(audio)

        binding.tvDuration.text = local.duration.formatDuration()
        binding.tvTitle.text = local.name
        binding.tvSinger.text = local.artist
        binding.tvCurrent.text = 0.formatDuration()
        // The seek bar uses the same units as local.duration, so a bar progress value goes
        // straight to seekTo and formatDuration.
        binding.sbAudio.setMax(local.duration)

        // Load the audio source; playback state is reset until the player is prepared again
        // onPause checks this flag, so it stays false until the new source finishes preparing.
        myPlayer.isPrepared = false
        // When MyPlayer has no mediaPlayer, no source is loaded and isPrepared stays false.
        val mediaPlayer = myPlayer.mediaPlayer
        if (mediaPlayer != null) {
            try {
                if (myPlayer.listener != null) {
                    Log.d("hagdhasd", "onPrepareListener: ")
                }
                mediaPlayer.reset()
                mediaPlayer.setDataSource(local.url)
                mediaPlayer.prepareAsync()
            } catch (e: Exception) {
            }
        }
    }

    override fun createBinding(): DialogPreviewAudioBinding {
        return DialogPreviewAudioBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.sbAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set from code just refreshes the label, so
                // it does not seek back into the player.
                if (fromUser)
                    myPlayer.seekTo(progress)
                binding.tvCurrent.text = progress.formatDuration()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.btnPlay.setOnClickListener {
            myPlayer.onPlayButtonClick()
        }

        binding.btnSave.setOnClickListener {
            // With nothing selected yet, this audio is stored in the activity-scoped view model
            // before moving to editing; otherwise it is not stored. The host must be a
            // FileActivity or the cast throws.
            if(selectAudioViewModel.getAudioSelected().isEmpty()){
                selectAudioViewModel.setAudio(audio)
                (activity as FileActivity).finishToEdit()
            }
            else{
                (activity as FileActivity).finishToCreateAudio()
            }
        }
    }

    /**
     * MyPlayer calls these to mirror play state in the button's selected state.
     */
    override fun setPlayButtonSelected() {
        binding.btnPlay.setSelected(true)
    }

    override fun clearPlayButtonSelected() {
        binding.btnPlay.setSelected(false)
    }

    override fun onPause() {
        super.onPause()
        val player = myPlayer
        try {
            // Pausing is skipped until the source has prepared.
            if (player.isPrepared) {
                val mediaPlayer = player.mediaPlayer
                if (mediaPlayer != null && mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    player.listener?.clearPlayButtonSelected()
                    // Removing the handler's runnable stops it from running while paused.
                    player.handler?.removeCallbacks(player.runnable)
                }
            }
        } catch (e: Exception) {
            player.handler?.removeCallbacks(player.runnable)
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        val player = myPlayer
        // The listener is cleared first so later player callbacks cannot touch the binding of a
        // destroyed view.
        player.listener = null
        player.mediaPlayer?.release()
        player.mediaPlayer = null
        player.handler?.removeCallbacks(player.runnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Hides the host window's system bars again after the dialog closes.
        activity?.window?.hideSystemBars()
    }
}
