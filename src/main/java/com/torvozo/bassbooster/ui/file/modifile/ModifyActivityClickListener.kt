/*
 * Sends a tap on the modify screen to the activity according to a fixed action code. The code
 * picks going back, toggling playback, starting an export on the IO dispatcher, or showing the
 * cancel-export dialog. The listener reads and changes the activity's state and view model
 * directly instead of keeping its own.
 */
package com.torvozo.bassbooster.ui.file.modifile

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.torvozo.bassbooster.ui.file.dialog.CancelExportDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// action: 0 = export, 1 = toggle playback, 2 = back, anything else = cancel-export dialog
class ModifyActivityClickListener(private val activity: ModifyActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            2 -> activity.onActivityBackPressed()
            1 -> {
                // isPlaying decides whether the tap stops or starts playback.
                if (activity.isPlaying) activity.stopPlayback()
                else activity.startPlayback()
            }
            0 -> {
                // An export starts only while exportJob is null, so taps are ignored while a job
                // reference is held; the loading flag is posted before the coroutine is launched,
                // so observers see loading first.
                if (activity.exportJob == null) {
                    activity.viewModel.loadingState.postValue(true)
                    // The input path is read on the main thread before the work moves to the IO
                    // dispatcher.
                    val inputFile = activity.audio.url
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        activity.exportAudio(inputFile)
                    }
                }
            }
            else -> {
                val dialog = CancelExportDialog()
                dialog.show(activity.supportFragmentManager, "CancelExportDialog")
            }
        }
    }
}
