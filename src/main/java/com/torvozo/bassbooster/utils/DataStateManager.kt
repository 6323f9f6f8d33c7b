package com.torvozo.bassbooster.utils

/**
 * Process-wide switches of the audio editor.
 */
object DataStateManager {
    /**
     * The effect preview plays only while this is true.
     */
    var isPreviewEnabled: Boolean = false
}
