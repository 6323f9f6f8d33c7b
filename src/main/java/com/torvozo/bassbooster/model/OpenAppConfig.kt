package com.torvozo.bassbooster.model

import com.google.gson.annotations.SerializedName

/**
 * Gson keys are capitalised. Time is 3000000 when not set.
 */
data class OpenAppConfig constructor(
    @SerializedName("Active")
    val active: Boolean = false,
    @SerializedName("Time")
    val time: Long = 3000000
)
