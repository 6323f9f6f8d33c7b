/*
 * Full-screen activity that takes the file path from its intent and observes
 * ExportAudioViewModel's screen step and action result through ExportStateHandler. It owns a
 * MediaPreviewManager and is that manager's listener. The IntentSender launcher forwards its
 * results to ExportResultCallback. It is registered as a field initializer, before the activity
 * starts, which is when registerForActivityResult must be called.
 */
package com.torvozo.bassbooster.ui.file.export

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.torvozo.bassbooster.databinding.ActivityExportingBinding
import com.torvozo.bassbooster.ui.file.manager.MediaPreviewManager
import com.torvozo.bassbooster.ui.file.manager.MediaPreviewListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Saves the edited file passed under "arg_path" to the shared storage and shows its name.
 */
@AndroidEntryPoint
class ExportingActivity : Hilt_ExportingActivity<ActivityExportingBinding>(), MediaPreviewListener {

    @Inject
    lateinit var mediaPreviewManager: MediaPreviewManager

    val viewModel: ExportAudioViewModel by viewModels()

    lateinit var inputFile: String

    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            ExportResultCallback(this).onActivityResult(it)
        }

    override val fullScreen: Boolean
        get() = true

    override val hideNavigationButton: Boolean
        get() = true

    override fun bindingView(): ActivityExportingBinding {
        return ActivityExportingBinding.inflate(layoutInflater)
    }

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // The launching intent must carry arg_path; without it, !! throws and the screen fails to
        // open.
        inputFile = intent.getStringExtra("arg_path")!!
        mediaPreviewManager.listener = this
    }

    override fun initObserver() {
        super.initObserver()
        // Both observers follow this activity's lifecycle; the two handlers differ only in the
        // number passed in.
        viewModel.state.observe(this) { ExportStateHandler(this, 0).invoke(it) }
        viewModel.actionState.observe(this) { ExportStateHandler(this, 1).invoke(it) }
    }

    override fun onDestroy() {
        // The preview player is released and dropped here, so a player started for this screen
        // does not outlive it.
        mediaPreviewManager.player?.release()
        mediaPreviewManager.player = null
        super.onDestroy()
    }
}
