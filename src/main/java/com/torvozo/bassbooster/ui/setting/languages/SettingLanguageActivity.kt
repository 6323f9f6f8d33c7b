package com.torvozo.bassbooster.ui.setting.languages

import android.content.Intent
import com.torvozo.bassbooster.ui.MainActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Language picker opened from the settings.
 */
@AndroidEntryPoint
class SettingLanguageActivity : Hilt_SettingLanguageActivity() {

    /**
     * The task is started again from the main screen, so every open screen is built anew in the
     * picked language.
     */
    override fun applyLanguage() {
        startActivity(
            MainActivity.createIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
