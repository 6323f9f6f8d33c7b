/*
 * Describes one selectable language: an id, its Locale, and integer references for its icon and
 * title.
 */
package com.torvozo.bassbooster.model

import java.util.Locale

data class LanguageContent(val id: Int, val imgIcon: Int, val locale: Locale, val title: Int)
