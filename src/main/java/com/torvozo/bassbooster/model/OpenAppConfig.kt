package com.torvozo.bassbooster.model

import com.google.gson.annotations.SerializedName

/**
 * Gson keys are capitalised. Time is 300000 ms (five minutes) when not set, as in the app's default
 * config.
 */
data class OpenAppConfig constructor(
    @SerializedName("Active")
    val active: Boolean = false,
    @SerializedName("Time")
    val time: Long = 300000
)
