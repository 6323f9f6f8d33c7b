/*
 * Handles the file screen's buttons by branching on a fixed index. Two branches only show a short
 * toast hint. The import branch opens the audio picker only after checking the read permission and
 * an import quota, and the fallback opens the sort dialog. The view argument is never read, so the
 * import branch can be run directly with a null view, as the read-permission result callback does
 * after a grant. Every dialog is attached to the fragment's child fragment manager under a fixed
 * tag.
 */
package com.torvozo.bassbooster.ui.file

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.Toast
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.SortFileDialog
import com.torvozo.bassbooster.ui.file.dialog.DialogPermissionReadAudio
import com.torvozo.bassbooster.ui.file.dialog.DialogPremiumFile
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import android.content.Intent

// caseIndex selects the click: 0 import hint, 1 record hint, 2 import file, else sort
class FileFragmentClickListener(private val fragment: FileFragment, private val caseIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(
                        R.string.import_sound_to_edit),
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(
                        R.string.record_sound_to_edit),
                    Toast.LENGTH_SHORT
                ).show()
            }
            2 -> {
                // The permission checked depends on the API level: READ_MEDIA_AUDIO from TIRAMISU
                // (API 33) upward and READ_EXTERNAL_STORAGE below it, matching the two explanation
                // texts in the denied branch.
                if (fragment.permissionManager.isPermissionGranted(
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_AUDIO
                            else -> Manifest.permission.READ_EXTERNAL_STORAGE
                        }
                    )

                ) {

                    // Free users get the premium dialog once two files were imported and no unlock is active
                    if (fragment.adsPrefs.sharedPreferences.getInt(
                            "count_import_file", 0
                        ) == 2 && !fragment.adsPrefs.sharedPreferences.getBoolean(
                            "time_unlock_file_vip", false
                        ) && !fragment.adsPrefs.isPremium()
                    ) {
                        // The count is compared for equality with 2, so only exactly two imports
                        // show this dialog; a count of 0, 1 or more than 2 falls through to the
                        // picker.
                        DialogPremiumFile().showDialog(fragment.childFragmentManager, "DialogPremiumFile")

                    } else {
                        fragment.launchActivity(
                            Intent(fragment.requireContext(), SelectAudioActivity::class.java))
                    }
                } else {
                    // Denied: both branches show the same dialog type and tag with the same denial
                    // message, and only the explanation string resource differs
                    // (read_audio_permission_info versus read_files_permission_info).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        DialogPermissionReadAudio.newInstance(
                            fragment.getString(R.string.read_audio_permission_info),
                            fragment.getString(
                                R.string.permission_denied_message_dark_mode,
                                fragment.getString(R.string.read_audio_permission_name)
                            )
                        ).showDialog(fragment.childFragmentManager, "DialogPermissionReadAudio")
                    } else {
                        DialogPermissionReadAudio.newInstance(
                            fragment.getString(R.string.read_files_permission_info),
                            fragment.getString(
                                R.string.permission_denied_message_dark_mode,
                                fragment.getString(R.string.read_audio_permission_name)
                            )
                        ).showDialog(fragment.childFragmentManager, "DialogPermissionReadAudio")
                    }
                }
            }
            else -> {
                // Any index other than 0, 1 or 2 lands here, so an unexpected index opens the sort
                // dialog instead of failing.
                SortFileDialog().showDialog(fragment.childFragmentManager, "SortFileDialog")
            }
        }
    }
}
