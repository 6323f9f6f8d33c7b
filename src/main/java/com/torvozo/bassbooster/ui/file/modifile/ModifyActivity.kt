/*
 * Previews a local audio file with the current effect settings and exports it with those effects
 * applied. initConfig reads the audio from the intent, sizes the progress bar to its duration,
 * adds BoosterModifyFragment, builds SuperpoweredVoiceChanger from the nine effect values and
 * starts playback through playPreview. While the activity is resumed, a main-thread runnable calls
 * updateSeed every 200 ms. Seek-bar drags are collected in seedValue and applied once, on release.
 * Export runs on an IO coroutine with a child percent counter and opens ExportingActivity with the
 * output path.
 */
package com.torvozo.bassbooster.ui.file.modifile

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.SeekBar
import android.widget.Toast
import com.torvozo.bassbooster.R
import androidx.activity.viewModels
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.toTimeText
import com.torvozo.bassbooster.databinding.ActivityModifyBinding
import com.torvozo.bassbooster.effect_service.boostermanager.BoosterVolumeManager
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnBoosterVolumeListener
import com.torvozo.bassbooster.ui.file.dialog.CancelExportDialog
import com.torvozo.bassbooster.ui.file.export.ExportingActivity
import com.torvozo.bassbooster.ui.file.model.MediaLocal
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment
import com.torvozo.bassbooster.utils.DataStateManager
import com.torvozo.bassbooster.utils.FirebaseUtils
import com.wz.domain.models.Audio
import com.tormero.core.Navigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ModifyActivity : Hilt_ModifyActivity<ActivityModifyBinding>(), CancelExportDialog.CancelExportDialogListener {

    /**
     * Activity-scoped view model created lazily on first access; the fragment and the observers in
     * initObserver share the state it holds.
     */
    val modifyViewModel by viewModels<ModifyViewModel>()
    /**
     * Bound to the main looper so the polling runnable touches views on the UI thread; its
     * callbacks are cleared in onPause and onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())
    lateinit var audio: MediaLocal
    /**
     * Progress at which tvProgress was last refreshed during a drag, so the label only changes on
     * jumps larger than 1000 progress units.
     */
    private var lastSeekProgress: Int = 0

    @Inject
    lateinit var boosterVolumeManager: BoosterVolumeManager

    companion object {
        const val zeroCode = 0
    }

    override fun initConfig(bundle: Bundle?) {
        super.initConfig(bundle)
        FirebaseUtils.logEvent("files_modify")
        sharePref.editor.putBoolean("time_unlock_file_vip", false).apply()
        // The !! throws if the "arg_audio" extra is absent, so every caller must supply the audio
        // as JSON.
        val audioJson = intent.getStringExtra("arg_audio")!!
        audio = MediaLocal.fromAudio(Audio.fromJson(audioJson))
        modifyViewModel.audioState.value = audio
        binding.tvProgress.text = 0.toTimeText()
        binding.tvDuration.text = audio.duration.toTimeText()
        // Progress is measured in the same units as audio.duration, so one value serves the seek
        // bar, toTimeText and the range check in getCurDurationImpl.
        binding.progressBar.max = audio.duration
        // Registered here and removed in onDestroy; between those calls, manager volume changes
        // are mirrored onto seekBarVolume.
        boosterVolumeManager.addVolumeListener(onBoosterVolumeListener)
        // add fragment
        Navigation(
            this.supportFragmentManager,
            BoosterModifyFragment(),
            binding.layoutContainer.id
        ).navigate()

        val audioPath = audio.url
        val settings = modifyViewModel.currentSettings
        Log.d("log_effect", "initPreview: $settings")
        // The nine effect values in ISettings.toFloatArray order, as animateVolume sends them.
        val values = settings.toFloatArray()
        SuperpoweredVoiceChanger(
            modifyViewModel.sampleRate,
            modifyViewModel.bufferSize,
            audioPath,
            values[0],
            values[1],
            values[2],
            values[3],
            values[4],
            values[5],
            values[6],
            values[7],
            values[8],
            settings.presetName
        )
        // Set before playPreview because playPreview does nothing while this flag is false.
        DataStateManager.isPreviewEnabled = true
        playPreview()
    }

    // Requests audio focus and starts the preview if it is not already playing.
    fun playPreview() {
        // While isPlaying, a second call neither requests focus nor restarts playback.
        if (!isPlaying && DataStateManager.isPreviewEnabled) {
            // A failed focus request is only printed, and playback below still starts.
            try {
                // API 26 and later use the prepared AudioFocusRequest and skip the request if it
                // is null; older versions use the listener, STREAM_MUSIC and AUDIOFOCUS_GAIN form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val request = audioFocusRequest
                    if (request != null) {
                        audioManager?.requestAudioFocus(request)
                    }
                } else {
                    audioManager?.requestAudioFocus(
                        audioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Playback starts, the play state is reported through onPlayPause, then isPlaying and
            // the button are updated, so a repeat call is blocked by the guard.
            startPlayback()
            onPlayPause(true)
            isPlaying = true
            binding.btnPlay.isSelected = isPlaying
        }
    }

    override fun initListener() {
        super.initListener()
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // seedValue follows every change, whether from the user or set in code.
                seedValue = progress
                // Throttles the label: starting a drag at 0, progress 800 leaves the text alone,
                // but 1200 updates it and becomes the new reference.
                if (fromUser && abs(progress - lastSeekProgress) > 1000) {
                    lastSeekProgress = progress
                    binding.tvProgress.text = progress.toTimeText()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Resets the reference to where the thumb starts, so the first jump is measured
                // from there.
                lastSeekProgress = seekBar?.progress ?: 0
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seek happens once per drag, on release, with the last progress value.
                onSeed((seedValue + 0f).toInt())
            }

        })
        binding.seekBarVolume.max = 100
        binding.seekBarVolume.setSeekbarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.ivVolume.isSelected = progress > 0
                // Only user moves are sent to the manager; progress set by onBoosterVolumeListener
                // reaches here with fromUser false and only updates ivVolume, so it is not sent
                // back.
                if (fromUser)
                    boosterVolumeManager.changeVolume(progress, false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // This is set after the listener is attached, so binding.ivVolume's selected state matches
        // the initial volume.
        binding.seekBarVolume.progress = boosterVolumeManager.volumeLevel
        // Each button gets its own integer code, which selects the action inside
        // ModifyActivityClickListener.
        binding.btnPlay.setOnClickListener(ModifyActivityClickListener(this, 1))
        binding.btnBack.setOnClickListener(ModifyActivityClickListener(this, 2))
        binding.btnExport.setOnClickListener(ModifyActivityClickListener(this, 0))
        binding.btnCancelExport.setOnClickListener(ModifyActivityClickListener(this, 3))
    }

    override fun initObserver() {
        super.initObserver()
        // One callback class serves three observers, and the index tells it which LiveData it is
        // handling.
        modifyViewModel.loadingState.observe(this, ModifyUpdateCallback(this, 0))
        modifyViewModel.settingsChanged.observe(this, ModifyUpdateCallback(this, 1))
        modifyViewModel.positionState.observe(this, ModifyUpdateCallback(this, 2))
    }

    override fun getViewModel(): ModifyViewModel = modifyViewModel

    /**
     * Writes the manager's new volume to the seek bar; oldVolume and fromUser are not used.
     */
    private val onBoosterVolumeListener = object : OnBoosterVolumeListener {
        override fun onBoosterVolumeChanged(newVolume: Int, oldVolume: Int, fromUser: Boolean) {
            binding.seekBarVolume.progress = newVolume
        }

    }

    override fun onActivityBackPressed() {
        super.onActivityBackPressed()
        val model = modifyViewModel
        // Back press reloads the settings from the repository and then signals settingsChanged.
        model.currentSettings = model.effectsProvider.getCurrentSettings()
        Log.d("log_effect", "changeMusicType: ${model.currentSettings}")
        model.settingsChanged.value = true
    }

    override fun bindingView(): ActivityModifyBinding =
        ActivityModifyBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        boosterVolumeManager.removeVolumeListener(onBoosterVolumeListener)
        // Clears any pending runnable so the polling loop cannot outlive the activity.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Reschedules itself after each updateSeed, so the loop keeps running until removeCallbacks
     * stops it.
     */
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            updateSeed()
            handler.postDelayed(this, 200)
        }
    }

    override fun onPause() {
        Log.d("log_ádgad", "onPause: ")
        // Paired with handler.post in onResume, so at most one polling loop runs while the
        // activity is visible.
        handler.removeCallbacks(runnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        handler.post(runnable)
        // Resyncs the play button, since playback state may have changed while the activity was
        // paused.
        binding.btnPlay.isSelected = isPlaying
    }

    override fun onPlaybackChanged() {
        binding.btnPlay.isSelected = isPlaying
    }

    /**
     * An effect code of -1 stops playback. Otherwise a position outside 0..duration seeks back to
     * 0; with duration 5000, 5000 is kept but 5001 resets.
     */
    override fun getCurDurationImpl(curDuration: Int, effect: Int) {
        if (effect == -1) {
            stopPlayback()
            return
        }
        if (curDuration > audio.duration || curDuration < 0) {
            onSeed(0)
        } else {
            // Position is published only while playing, so a paused preview does not move the seek
            // bar.
            if (isPlaying)
                modifyViewModel.positionState.value = (curDuration - 0f).toDouble()
        }
    }

    /**
     * Cancels the running export job, which also cancels its progress counter, and clears the
     * loading UI on the main thread.
     */
    override fun onCancelExport() {
        binding.layoutLoading.hide()
        modifyViewModel.loadingState.value = false
        exportJob?.cancel()
        exportJob = null
    }

    override fun export(outPath: String) {
        // The progress counter runs as a child of this job, so cancelling the job through
        // onCancelExport stops it too.
        exportJob = CoroutineScope(Dispatchers.IO).launch {
            // Playback stops first. The effects are then applied with the view model's speed for
            // rendering and applied again with speed 0f after the file is written.
            stopPlayback()
            animateVolume(
                modifyViewModel.currentSettings.toFloatArray(),
                modifyViewModel.speed,
                modifyViewModel.currentSettings.presetName
            )
            // Launched in this job's scope, so it runs alongside exportEffectFile until
            // cancelChildren in the finally block.
            startFakeProgress()
            // A null result means no file was produced and is handled in the main-thread block
            // below.
            val outputFile = exportEffectFile(outPath)
            animateVolume(
                getViewModel().currentSettings.toFloatArray(),
                0f,
                getViewModel().currentSettings.presetName
            )
            try {
                withContext(Dispatchers.Main) {
                    // A null output file skips navigation and tells the user; the finally block
                    // still clears the loading state.
                    if (outputFile == null) Toast.makeText(this@ModifyActivity, R.string.can_not_save_file, Toast.LENGTH_SHORT).show()
                    outputFile?.let {
                        Log.d("ahsdhasd", "starting next activity: $it")
                        val intent = Intent(
                            this@ModifyActivity,
                            ExportingActivity::class.java
                        ).also { inIntent ->
                            inIntent.putExtra("arg_path", it)
                        }
                        startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Stops the percent counter, which otherwise would keep updating until it reaches
                // 95.
                coroutineContext.cancelChildren()
                withContext(Dispatchers.Main) {
                    // The label is set to 99% and loading is cleared whether the export succeeded
                    // or failed. A cancelled job cannot switch threads here: onCancelExport does it.
                    binding.tvPercent.text = "99%"
                    modifyViewModel.loadingState.value = false
                }
                // Cleared so a later onCancelExport does not cancel a job that has finished.
                exportJob = null
            }
        }
    }

    /**
     * After a 500 ms wait, shows 0%, 5%, … 95% at 500 ms steps. That is 20 labels, with 95% at
     * about 10 s, and then the loop ends; 95 is reached exactly because it is a multiple of 5.
     */
    private fun CoroutineScope.startFakeProgress() {
        launch {
            val max = 95
            var current = 0
            delay(500)
            while (true) {
                withContext(Dispatchers.Main) {
                    binding.tvPercent.text = "$current%"
                }
                if (current != max) {
                    current += 5
                    delay(500)
                } else {
                    break
                }
            }
        }
    }

    /**
     * Both display flags are fixed to true for this screen.
     */
    override val hideNavigationButton: Boolean
        get() = true
    override val fullScreen: Boolean
        get() = true
}
