package com.torvozo.bassbooster.ui.equalizer.model

import androidx.room.Entity

/**
 * listValue may be null.
 */
@Entity
data class Category(
    val id: Long,
    val name: String,
    val image: Int,
    val listValue: List<Float>? = listOf()
)
