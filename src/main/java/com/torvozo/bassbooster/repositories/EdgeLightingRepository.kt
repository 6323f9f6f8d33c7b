package com.torvozo.bassbooster.repositories

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.EdgeLightingPref

class EdgeLightingRepository(private val edgeLightingPref: EdgeLightingPref) {

    fun isEdgeLightingEnabled(): Boolean {
        return edgeLightingPref.sharedPreferences.getBoolean(edgeLightingPref.context.getString(R.string.edge_lighting),true)
    }
}
