/*
 * Sort order made of a field (time or name) and a direction; each constant answers true to exactly
 * one predicate of each pair.
 */
package com.wz.domain.models

import androidx.annotation.Keep

@Keep
enum class AudioSortType {
    AscendingTime, DescendingTime, AscendingName, DescendingName;

    fun isSortByTime() : Boolean {
        return this == AscendingTime || this == DescendingTime
    }

    fun isSortByName() : Boolean {
        return this == AscendingName || this == DescendingName
    }

    fun isAscending() : Boolean {
        return this == AscendingTime || this == AscendingName
    }

    fun isDescending() : Boolean {
        return this == DescendingTime || this == DescendingName
    }

    companion object
}
