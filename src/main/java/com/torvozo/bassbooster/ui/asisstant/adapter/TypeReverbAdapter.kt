/*
 * Shows each Reverb as a ReverbButton labelled with its name. Which reverb is selected is not
 * stored here; every bind asks reverbManager. Because bindClickListener is empty, the only click
 * path is the button's onClickAction, which runs a ReverbDispatchTask with code 1 for that row's
 * Reverb. reverbs exposes the adapter's current items.
 */
package com.torvozo.bassbooster.ui.asisstant.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.callbacks.FunctionDispatcher
import app.visualizer.measure.ReverbDispatchTask
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ItemReverbAsisstantBinding
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.ReverbButton
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.tormero.core.CoreRecyclerViewAdapter
import com.tormero.core.CoreViewHolder

/**
 * reverbManager is the only source of the selection shown by this adapter.
 */
class TypeReverbAdapter(
    val reverbManager: ReverbManager
) : CoreRecyclerViewAdapter<Reverb, ItemReverbAsisstantBinding>() {
    var onReverbSelected: FunctionDispatcher? = null

    /**
     * Returns the adapter's items under the read-only List type.
     */
    val reverbs: List<Reverb>
        get() = items

    // Clicks are handled by the reverb button itself
    override fun bindClickListener(holder: CoreViewHolder<Reverb, ItemReverbAsisstantBinding>, data: Reverb) {
    }

    override fun bindItem(binding: ItemReverbAsisstantBinding, data: Reverb, context: Context) {
        binding.btnReverb.setText(data.name)

        // Both branches set the activated flag, so a recycled button never keeps the highlight of
        // a reverb it showed before.
        if (reverbManager.isSelected(data)) {
            binding.btnReverb.binding.root.isActivated = true
        } else binding.btnReverb.binding.root.isActivated = false
        // The click is attached to the button because bindClickListener is left empty. It applies
        // this row's Reverb, redraws the old and new rows and passes it to onReverbSelected.
        binding.btnReverb.onClickAction = {
            ReverbDispatchTask(this, 1, data).invoke()
        }
    }

    override fun inflateBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemReverbAsisstantBinding {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reverb_asisstant, parent, false)
        val btnReverb = ViewBindings.findChildViewById<ReverbButton>(view, R.id.btnReverb)
        if (btnReverb == null) {
            val resourceName = view.resources.getResourceName(R.id.btnReverb)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast assumes the layout's root is a ConstraintLayout.
        return ItemReverbAsisstantBinding(view as ConstraintLayout, btnReverb)
    }
}
