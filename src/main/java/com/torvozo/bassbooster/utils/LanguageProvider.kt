/*
 * Supplies the app's selectable languages and resolves the one the user saved. The list is built
 * lazily by a ValueProvider on first use and cast to LanguageContent entries. getCurrentLanguage
 * matches the id stored under locale_key in SharePref against that list. The companion holds fixed
 * entries for seventeen languages, each with an id, a flag image, a locale and a title resource.
 */
package com.torvozo.bassbooster.utils

import app.runtime.factory.ValueProvider
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.model.LanguageContent
import java.util.Locale

class LanguageProvider(val sharedPref: SharePref) {
    /**
     * The cast is unchecked, so a list holding other element types does not fail here. It fails
     * only when one of its elements is read as a LanguageContent.
     */
    @Suppress("UNCHECKED_CAST")
    val languageContents by lazy { ValueProvider(22, this).invoke() as List<LanguageContent> }

    /**
     * Reads the stored id on every call. A missing key yields 0, the id of the device-default
     * entry (the first entry); any unknown id falls back to that entry too.
     */
    fun getCurrentLanguage(): LanguageContent {
        // find scans in list order and reads the preference again for each entry. With no match,
        // first() is used, and on an empty list it throws NoSuchElementException.
        return languageContents.find {
            it.id == sharedPref.sharedPreferences.getInt("locale_key", 0)
        } ?: languageContents.first()
    }

    companion object {

        /**
         * Ids are what gets stored under locale_key, so changing an existing id remaps every saved
         * choice to another language. Ids start at 1; 0 is the device-default entry.
         */
        val englishContent = LanguageContent(
            id = 1,
            imgIcon = R.drawable.ic_english,
            locale = Locale("en"),
            title = R.string.english
        )
        val spanishContent = LanguageContent(
            id = 2,
            imgIcon = R.drawable.ic_spanish,
            locale = Locale("es"),
            title = R.string.spanish
        )
        val germanContent = LanguageContent(
            id = 3,
            imgIcon = R.drawable.ic_german,
            locale = Locale("de"),
            title = R.string.german
        )
        val portugueseContent = LanguageContent(
            id = 4,
            imgIcon = R.drawable.ic_portugal,
            locale = Locale("pt"),
            title = R.string.portugal
        )
        val hindiContent = LanguageContent(
            id = 5,
            imgIcon = R.drawable.ic_hindi,
            locale = Locale("hi"),
            title = R.string.hindi
        )
        val vietnameseContent = LanguageContent(
            id = 6,
            imgIcon = R.drawable.ic_vietnamese,
            locale = Locale("vi"),
            title = R.string.vietnamese
        )
        val arabicContent = LanguageContent(
            id = 7,
            imgIcon = R.drawable.ic_arrabic,
            locale = Locale("ar"),
            title = R.string.arabic
        )
        val frenchContent = LanguageContent(
            id = 8,
            imgIcon = R.drawable.ic_french,
            locale = Locale("fr"),
            title = R.string.french
        )
        /**
         * Uses the code in, which Java's Locale has long used for Indonesian in place of id.
         */
        val indonesianContent = LanguageContent(
            id = 9,
            imgIcon = R.drawable.ic_indonesian,
            locale = Locale("in"),
            title = R.string.indonesian
        )
        val finnishContent = LanguageContent(
            id = 10,
            imgIcon = R.drawable.ic_finnish,
            locale = Locale("fi"),
            title = R.string.finnish
        )
        val thaiContent = LanguageContent(
            id = 11,
            imgIcon = R.drawable.ic_thai,
            locale = Locale("th"),
            title = R.string.thai
        )
        val chineseContent = LanguageContent(
            id = 12,
            imgIcon = R.drawable.ic_chines,
            locale = Locale("zh"),
            title = R.string.chines
        )
        val japaneseContent = LanguageContent(
            id = 13,
            imgIcon = R.drawable.ic_japanese,
            locale = Locale("ja"),
            title = R.string.japanese
        )
        val koreanContent = LanguageContent(
            id = 14,
            imgIcon = R.drawable.ic_korean,
            locale = Locale("ko"),
            title = R.string.korean
        )
        val italianContent = LanguageContent(
            id = 15,
            imgIcon = R.drawable.ic_italian,
            locale = Locale("it"),
            title = R.string.italian
        )
        val dutchContent = LanguageContent(
            id = 16,
            imgIcon = R.drawable.ic_dutch,
            locale = Locale("nl"),
            title = R.string.dutch
        )
        val turkishContent = LanguageContent(
            id = 17,
            imgIcon = R.drawable.ic_turkish,
            locale = Locale("tr"),
            title = R.string.turkish
        )
    }


}
