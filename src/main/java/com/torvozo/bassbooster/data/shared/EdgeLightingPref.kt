/*
 * Preference store whose file name is the edge_lighting string resource, resolved on first access.
 */
package com.torvozo.bassbooster.data.shared

import android.content.Context
import com.torvozo.bassbooster.R

class EdgeLightingPref(override val context: Context) : BaseSharedPref(context) {
    override fun getPrefName(): String {
        return context.getString(R.string.edge_lighting)
    }
}
