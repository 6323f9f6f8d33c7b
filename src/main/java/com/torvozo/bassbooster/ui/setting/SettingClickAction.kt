/*
 * Maps a clicked settings entry to its action by index. Indexes 0 and 1 open other screens through
 * the settings activity's navigateTo, 2 shows the music bottom sheet, 3 shows the rate dialog, and
 * every other index opens feedback. Each click builds a new dialog or intent.
 */
package com.torvozo.bassbooster.ui.setting

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.torvozo.bassbooster.ui.asisstant.AudioAssistantActivity
import com.torvozo.bassbooster.ui.music.AudioBottomSheetDialog
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity
import com.torvozo.bassbooster.ui.setting.languages.SettingLanguageActivity

/** Click handler for the settings entries; [actionIndex] selects which entry was clicked. */
class SettingClickAction(
    private val activity: SettingActivity,
    private val actionIndex: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (actionIndex) {
            0 -> {
                activity.navigateTo(Intent(activity, AudioAssistantActivity::class.java))
            }

            1 -> {
                activity.navigateTo(Intent(activity, SettingLanguageActivity::class.java))
            }

            // The tag passed to show identifies this dialog in the fragment manager.
            2 -> {
                AudioBottomSheetDialog().show(
                    activity.supportFragmentManager, "show app music"
                )
            }

            3 -> {
                RateUsDialog().apply {
                    // This flag tells the rate dialog it was opened from settings; the dialog
                    // reads the same key with false as the default.
                    arguments = bundleOf("value_setting" to true)
                }.show(activity.supportFragmentManager, "RateUsDialog")
            }

            else -> {
                // Any index not matched above, including negative ones and those past 3, lands
                // here.
                activity.navigateTo(Intent(activity, FeedBackActivity::class.java))
            }
        }
    }
}
