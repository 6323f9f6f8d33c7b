package com.torvozo.bassbooster.ui.setting.languages

import com.torvozo.bassbooster.model.LanguageContent

/**
 * Hears the language row the user picks.
 */
fun interface LanguageListener {
    fun invoke(language: LanguageContent)
}
