/*
 * Shows TimeConfig rows as labels and marks the row whose id equals selectedValue as activated.
 * While enabled is false, every row gets the disabled background and stops taking clicks. bindItem
 * reads selectedValue and enabled only when a row is bound, so a caller that changes either must
 * refresh the adapter afterwards. DialogPremiumAssistant does this with notifyDataSetChanged.
 */
package com.torvozo.bassbooster.ui.asisstant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.listeners.AdapterItemClickListener
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ItemTimeConfigBinding
import com.torvozo.bassbooster.ui.asisstant.ConfigSelectionListener
import com.torvozo.bassbooster.ui.asisstant.model.TimeConfig
import com.tormero.core.CoreRecyclerViewAdapter

class TimeConfigAdapter() : CoreRecyclerViewAdapter<TimeConfig, ItemTimeConfigBinding>() {
    /**
     * This is compared with TimeConfig.id at bind time. With the default 0, a row whose id is 0
     * shows as activated until the value changes.
     */
    var selectedValue = 0
    /**
     * Starts false, so rows draw disabled until a caller sets it to true and rebinds.
     */
    var enabled = false
    var listener: ConfigSelectionListener? = null

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ItemTimeConfigBinding {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_time_config, parent, false)
        // The cast assumes the layout's root is a LinearLayout. The same view is passed as both
        // layout arguments of the binding.
        val layout = view as LinearLayout
        val tvLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvLabel)
        if (tvLabel == null) {
            val resourceName = view.resources.getResourceName(R.id.tvLabel)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ItemTimeConfigBinding(layout, layout, tvLabel)
    }

    override fun bindItem(binding: ItemTimeConfigBinding, data: TimeConfig, context: Context) {
        // Set to true or false on every bind, so a recycled row never keeps the activated state of
        // the item it showed before.
        binding.root.isActivated = data.id == selectedValue

        //set enable or disable config for user
        if (enabled) {
            binding.root.background = context.getDrawable(R.drawable.selector_stretch_config_item)
            binding.root.isEnabled = true
        } else {
            binding.root.background =
                context.getDrawable(R.drawable.selector_stretch_config_item_disable)
            binding.root.isEnabled = false
        }
        binding.tvLabel.text = data.label
        // A disabled row takes no clicks. A click stores selectedValue, calls the listener and
        // redraws the rows.
        binding.root.setOnClickListener(AdapterItemClickListener(this, 0, data))
    }


}
