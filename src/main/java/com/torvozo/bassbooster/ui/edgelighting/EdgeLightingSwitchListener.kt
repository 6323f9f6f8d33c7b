/*
 * Reacts to the edge-lighting switch being toggled: it shows a success toast when turned on or an
 * error toast when turned off, then stores the new checked state as a boolean in the preferences
 * reached through the activity's view model.
 */
package com.torvozo.bassbooster.ui.edgelighting

import android.widget.CompoundButton
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ActivityEdgeLightingBinding
import es.dmoral.toasty.Toasty

class EdgeLightingSwitchListener(
    private val activity: EdgeLightingActivity,
    private val binding: ActivityEdgeLightingBinding
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val enabled = isChecked
        binding.edgeSwitch.apply {
            if (enabled) {
                Toasty.success(activity, activity.getString(R.string.toast_edge_lighting_on)).show()
            } else {
                Toasty.error(activity, activity.getString(R.string.toast_edge_lighting_off)).show()
                this.isChecked = false
            }
            isEnabled = enabled
            val pref = activity.viewModel.edgeLightingRepository.edgeLightingPref
            // The key comes from the key_edge_lighting_enabled string resource, so any code that
            // reads this setting must resolve the same resource.
            pref.editor().putBoolean(pref.context.getString(R.string.key_edge_lighting_enabled), enabled).apply()
        }
    }
}
