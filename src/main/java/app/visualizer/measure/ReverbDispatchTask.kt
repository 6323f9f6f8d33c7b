/*
 * Runs one of three reverb or visualizer actions when invoked, casting target and argument to the
 * types that kind requires; a mismatched type throws ClassCastException. Kind 0 returns the result
 * of BassView.createPaint. Kinds 1 and 2 find the rows of the currently selected reverb and the
 * clicked reverb, refresh both in the adapter, pass the reverb to the adapter's optional callback
 * and return Unit.
 */
package app.visualizer.measure

import android.content.Context
import com.torvozo.bassbooster.common.bass_visualizer_view.BassView
import com.torvozo.bassbooster.ui.asisstant.adapter.TypeReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.adapter.ReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Reverb

// kind selects which of the merged tasks runs on target and argument
class ReverbDispatchTask(val target: Any?, val kind: Int, val argument: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
    // Kinds 0 to 2 are matched explicitly; every other value throws.
    val effectManager = when (kind) {
        0 -> BassView.createPaint(target as Context, argument as BassView)
        1 -> {
            val adapter = target as TypeReverbAdapter
            val reverb = argument as Reverb
            val reverbs = adapter.reverbs
            val reverbManager = adapter.reverbManager
            // Find the currently selected reverb so its row can be refreshed too
            val selected = reverbs.firstOrNull { reverbManager.getSelectedReverbId() == it.id }
            // indexOf also yields -1 when the clicked reverb is not in the list.
            val oldIndex = if (selected != null) reverbs.indexOf(selected) else -1
            val newIndex = reverbs.indexOf(reverb)
            // oldIndex is computed before setReverb runs, so it reflects the selection as it stood
            // before this click.
            reverbManager.setReverb(reverb)
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(newIndex)
            // onReverbSelected may be null, and then the safe call skips it.
            adapter.onReverbSelected?.invoke(reverb)
            Unit
        }
        2 -> {
            val adapter = target as ReverbAdapter
            val reverb = argument as Reverb
            val reverbs = adapter.items
            val selected = reverbs.firstOrNull { adapter.reverbManager.getSelectedReverbId() == it.id }
            val oldIndex = if (selected != null) reverbs.indexOf(selected) else -1
            val newIndex = reverbs.indexOf(reverb)
            // This branch never calls setReverb itself: it only refreshes both rows and hands the
            // reverb to clickListener, which is skipped when null.
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(newIndex)
            adapter.clickListener?.invoke(reverb)
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
    return effectManager
    }
}
