/*
 * Search text helpers: one normalizes a query for matching, the other colours the matches inside
 * displayed text.
 */
package com.torvozo.bassbooster.common.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.text.Normalizer

/**
 * Trimmed, lower-case and without accents, so a search matches "é" when "e" is typed.
 */
fun String.normalizeQuery(): String {
    // NFD splits "é" into "e" plus a combining mark, which the regex drops, so " Café " becomes
    // "cafe".
    val decomposed = Normalizer.normalize(trim().lowercase(), Normalizer.Form.NFD)
    return decomposed.replace(Regex("\\p{Mn}+"), "")
}

/**
 * The text with every case-insensitive match of the query drawn in the given colour.
 */
fun highlight(@ColorInt color: Int, text: String, query: String): CharSequence {
    // An empty query would match at every index and the loop below would never advance.
    if (query.isEmpty()) return text
    val spannable = SpannableString(text)
    val lowerText = text.lowercase()
    val lowerQuery = query.lowercase()
    var start = lowerText.indexOf(lowerQuery)
    while (start >= 0) {
        val end = start + lowerQuery.length
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The search resumes at end, so matches never overlap: "aaa" with query "aa" colours only
        // 0..2.
        start = lowerText.indexOf(lowerQuery, end)
    }
    return spannable
}
