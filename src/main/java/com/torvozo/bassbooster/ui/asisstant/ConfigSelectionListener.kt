package com.torvozo.bassbooster.ui.asisstant

import com.torvozo.bassbooster.ui.asisstant.model.TimeConfig

/**
 * Called with the time config the user picked.
 */
typealias ConfigSelectionListener = (TimeConfig) -> Unit
