/*
 * Handles the switches on the settings screen, with the index choosing the branch. Index 0 saves
 * the checked state in shared preferences under a key taken from a string resource, then shows a
 * success or error toast. Any other index controls the edge-lighting visualizer. Turning that
 * switch on needs the RECORD_AUDIO permission; if it is missing, a permission dialog opens and the
 * method returns before anything is saved. The host activity supplies both the preference store
 * and the permission manager.
 */
package com.torvozo.bassbooster.ui.setting

import android.Manifest
import android.widget.CompoundButton
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.DialogPermissionAudio
import com.torvozo.bassbooster.utils.EvenEdgeLighting
import es.dmoral.toasty.Toasty

/** Switch handler for the settings toggles; [actionIndex] selects which toggle changed. */
class SettingCheckedChangeListener(
    private val activity: SettingActivity,
    private val actionIndex: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (actionIndex) {
            0 -> {
                val sharePref = activity.sharePref
                // The key string is resolved through the preference object's own context, and
                // apply writes it asynchronously.
                sharePref.editor.putBoolean(sharePref.context.getString(2131886428), isChecked).apply()
                if (isChecked) {
                    Toasty.success(activity, activity.getString(R.string.float_window_open))
                        .show()
                } else {
                    Toasty.error(activity, activity.getString(R.string.float_window_close))
                        .show()
                }
            }

            else -> {
                // Only turning the switch on is gated; turning it off always passes through and is
                // saved, even without the permission.
                if (isChecked && !activity.permissionManager.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                    val checkPermission = activity.permissionManager.isPermissionGranted(
                        Manifest.permission.RECORD_AUDIO
                    )
                    if (!checkPermission) {
                        val dialogPermissionAudio = DialogPermissionAudio()
                        dialogPermissionAudio.show(
                            activity.supportFragmentManager,
                            "DialogPermissionAudio"
                        )
                    }
                    // Returning here skips the lighting flags and the saved visualizer value, so
                    // the stored setting keeps its previous state.
                    return
                }
                // Both flags are set to true whichever way the switch moved; only the saved
                // visualizer setting below records the on or off state.
                EvenEdgeLighting.apply {
                    EvenEdgeLighting.isEnabled = true
                    EvenEdgeLighting.hasChanged = true
                }
                activity.sharePref.setVisualizerEnabled(isChecked)
                if (isChecked) {
                    Toasty.success(activity, activity.getString(R.string.edgesglow_open))
                        .show()
                } else {
                    Toasty.error(activity, activity.getString(R.string.edgesglow_close))
                        .show()
                }

            }
        }
    }
}
