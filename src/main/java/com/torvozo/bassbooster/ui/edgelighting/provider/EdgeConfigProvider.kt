package com.torvozo.bassbooster.ui.edgelighting.provider

import android.util.Log
import com.google.gson.Gson
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigEdgeLighting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

object EdgeConfigProvider {
    val defaultConfig = ConfigEdgeLighting(
        colorId = ColorProvider.defaultColor.id
    )

    /**
     * A blank or missing string, or text that does not parse, yields a copy of defaultConfig.
     */
    fun loadConfig(sharePref: SharePref): ConfigEdgeLighting {
        val json = sharePref.prefs()
            .getString(sharePref.context.getString(R.string.config_edge_lighting), "")
            .toString()
        if (json.trim().isNotEmpty()) {
            try {
                val gson = Gson()
                return gson.fromJson(json, ConfigEdgeLighting::class.java)
            } catch (e: Exception) {
                // unreadable stored config falls back to the default one
            }
        }
        // A copy, so that a caller's change leaves the default as it is; the shape is EdgeView's own.
        val resources = sharePref.context.resources
        return defaultConfig.copy(
            borderSize = resources.getDimension(R.dimen.edge_border).roundToInt(),
            radiusTop = resources.getDimension(R.dimen.edge_corner_top).roundToInt(),
            radiusBottom = resources.getDimension(R.dimen.edge_corner_bottom).roundToInt()
        )
    }

    fun saveConfig(sharePref: SharePref, config: ConfigEdgeLighting) {
        // Saves on the IO dispatcher in a new scope, so this returns before the write. A
        // loadConfig call made right after may still see the old value. Failures are only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val json = Gson().toJson(config)
                if (json.trim().isNotEmpty()) {
                    sharePref.editor()
                        .putString(sharePref.context.getString(R.string.config_edge_lighting), json)
                        .apply()
                }
            } catch (e: Exception) {
                Log.d("naoh", "saveConfig failed by ${e.message}")
            }
        }
    }
}
