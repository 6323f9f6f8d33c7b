package com.torvozo.bassbooster.ui.asisstant.model

/**
 * One choice of the assistant's time list; id is what the selection matches on.
 */
data class TimeConfig(val id: Int, val label: String)
