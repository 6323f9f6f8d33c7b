/*
 * Maps a 0..100 speed bar value to a tempo factor between 0.5 and 2, and holds selectedIndex,
 * which the EffectsProviderImpl setters write.
 */
package com.torvozo.bassbooster.ui.file.provider

import android.util.Log

object EffectProvider {
    var selectedIndex = 0

    fun getSpeedFromProgress(progress: Int): Float {

        // 1st sector
        var temp = progress / 10f
        Log.d("log_temp", "getSpeedFromProgress: $temp")
        // Below 50 the curve is progress/80 + 0.175: 40 gives 0.675, and anything up to 26 ends at
        // the 0.5 floor.
        if (temp < 5f) {
            temp = temp / 8f + 0.175f
            if (temp < 0.5f) temp = 0.5f
            return temp
        }

        // 2nd sector
        else if (temp == 5f)
            // Exactly 50 gives 1.
            temp -= 4f
        else if (temp <= 7.5f)
            // From 50 to 75 the factor rises linearly to 2 (60 gives 1.4); above 75 it is capped
            // at 2 below.
            temp = (temp - 5f) / 2.5f + 1f
        else temp = temp - 7.5f + 2f
        Log.d("log_temp_1", "getSpeedFromProgress: $temp")
        if (temp > 2f) return 2f
        return temp
    }
}
