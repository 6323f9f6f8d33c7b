/*
 * Binds reverb rows whose selection state comes from the injected ReverbManager rather than from
 * the adapter itself. Each row's reverbButton shows the reverb name and is activated when
 * reverbManager.isSelected returns true for that reverb. On click it runs a ReverbDispatchTask
 * built from this adapter and the row's Reverb.
 */
package com.torvozo.bassbooster.ui.equalizer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.callbacks.FunctionDispatcher
import com.torvozo.bassbooster.databinding.ItemReverbBinding
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import com.tormero.core.CoreRecyclerViewAdapter
import com.tormero.core.CoreViewHolder
import app.visualizer.measure.ReverbDispatchTask

class ReverbAdapter (
    val reverbManager: ReverbManager
) : CoreRecyclerViewAdapter<Reverb, ItemReverbBinding>() {

    var clickListener: FunctionDispatcher? = null

    override fun inflateBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemReverbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(binding: ItemReverbBinding, data: Reverb, context: Context) {
        binding.reverbButton.apply {
            val buttonBinding = this.binding
            setText(data.name)
            // Both branches set the state explicitly because a recycled view still carries the
            // activated state of the row it showed before.
            if (reverbManager.isSelected(data)) {
                buttonBinding.root.isActivated = true
            } else {
                buttonBinding.root.isActivated = false
            }
            // Replaced on every bind so that a recycled button dispatches the Reverb it now shows,
            // not one from an earlier binding.
            onClickAction = { ReverbDispatchTask(this@ReverbAdapter, 2, data).invoke() }
        }
    }

    /**
     * Overridden to do nothing; clicks are wired through reverbButton's onClickAction in bindItem.
     */
    override fun bindClickListener(holder: CoreViewHolder<Reverb, ItemReverbBinding>, data: Reverb) {}
}
