package com.torvozo.bassbooster.ui.setting.languages

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * First step of the first run: pick a language, then the walkthrough follows.
 */
@AndroidEntryPoint
class OnboardingLanguageActivity : Hilt_OnboardingLanguageActivity() {

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // There is no earlier screen to go back to on the first run.
        binding.ivBack.visibility = View.GONE
    }

    override fun applyLanguage() {
        startActivity(Intent(this, WalkthroughActivity::class.java))
        finish()
    }
}
