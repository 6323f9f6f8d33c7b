/*
 * Reports whether edge lighting is on by reading a boolean from EdgeLightingPref, keyed by a
 * string resource and false when unset.
 */
package com.torvozo.bassbooster.repositories

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.EdgeLightingPref

class EdgeLightingRepository(val edgeLightingPref: EdgeLightingPref) {

    /**
     * Reads the key the edge lighting switch writes.
     */
    fun isEnabled(): Boolean {
        return edgeLightingPref.sharedPreferences.getBoolean(edgeLightingPref.context.getString(R.string.key_edge_lighting_enabled),false)
    }
}
