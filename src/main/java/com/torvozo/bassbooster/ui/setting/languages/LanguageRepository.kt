package com.torvozo.bassbooster.ui.setting.languages

import com.torvozo.bassbooster.model.LanguageContent
import com.torvozo.bassbooster.utils.LanguageProvider

/**
 * Serves the languages the app offers, in display order.
 */
class LanguageRepository(private val languageProvider: LanguageProvider) {
    fun getLanguages(): List<LanguageContent> = languageProvider.languageContents
}
