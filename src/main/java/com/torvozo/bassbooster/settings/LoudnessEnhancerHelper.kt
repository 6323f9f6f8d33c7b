/*
 * Plain mutable holder; loudnessEnhancer stays null until a caller assigns it.
 */
package com.torvozo.bassbooster.settings

import android.media.audiofx.LoudnessEnhancer

/**
 * Holds the LoudnessEnhancer created next to the equalizer below Android P.
 */
class LoudnessEnhancerHelper {
    var loudnessEnhancer: LoudnessEnhancer? = null
}
