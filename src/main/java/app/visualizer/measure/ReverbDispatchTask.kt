package app.visualizer.measure

import android.content.Context
import com.torvozo.bassbooster.common.bass_visualizer_view.BassView
import com.torvozo.bassbooster.ui.asisstant.adapter.TypeReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.adapter.ReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import java.util.LinkedHashMap
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonNamesMapKt
import kotlin.collections.CollectionsKt
import kotlin.collections.MapsKt

// kind selects which of the merged tasks runs on target and argument
class ReverbDispatchTask(val target: Any?, val kind: Int, val argument: Any?) : Function0<Any?> {

    override fun invoke(): Any? {
    // Kinds 0 to 4 are matched explicitly; every other value builds the names map.
    val effectManager = when (kind) {
        0 -> BassView.createPaint(target as Context, argument as BassView)
        1 -> {
            val adapter = target as TypeReverbAdapter
            val reverb = argument as Reverb
            val reverbs = adapter.reverbs
            val reverbManager = adapter.reverbManager
            // Find the currently selected reverb so its row can be refreshed too
            val selected = reverbs.firstOrNull { reverbManager.getSelectedReverbId() == it.id }
            // -1 when no reverb in the list has the selected id.
            val oldIndex = if (selected != null) reverbs.indexOf(selected) else -1
            val newIndex = reverbs.indexOf(reverb)
            // setReverb runs before the notify calls, so the new id is stored by the time both
            // rows are marked changed.
            reverbManager.setReverb(reverb)
            // If reverb was already selected, both indexes match and the same row is notified
            // twice.
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(newIndex)
            adapter.onReverbSelected?.invoke(reverb)
            Unit
        }
        2 -> {
            val adapter = target as ReverbAdapter
            val reverb = argument as Reverb
            val reverbs = adapter.reverbs
            // This branch never calls setReverb, so the id read here is whatever the manager
            // already holds.
            val selected = reverbs.firstOrNull { adapter.reverbManager.getSelectedReverbId() == it.id }
            val oldIndex = if (selected != null) reverbs.indexOf(selected) else -1
            val newIndex = reverbs.indexOf(reverb)
            adapter.notifyItemChanged(oldIndex)
            adapter.notifyItemChanged(newIndex)
            adapter.onReverbSelected?.invoke(reverb)
            Unit
        }
        3 -> (target as Regex).a(argument as String)
        4 -> {
            val serializer = target as EnumSerializer<*>
            val serialName = argument as String
            val values = serializer.a
            // values.size fixes the element count. Each constant's name is added in declaration
            // order, with false marking it as not optional.
            val descriptor: PluginGeneratedSerialDescriptor = EnumDescriptor(serialName, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }
        else -> {
            val descriptor = target as SerialDescriptor
            val json = argument as Json
            val builder = LinkedHashMap<String?, Any?>()
            val configuration = json.configuration
            val namingStrategy = JsonNamesMapKt.e(descriptor, json)
            // Looks up the @JsonNames annotation of each element; no names are collected
            for (index in 0 until descriptor.elementsCount) {
                val annotations = descriptor.getElementAnnotations(index)
                val filteredAnnotations = ArrayList<Any?>()
                for (element in annotations) {
                    if (element is JsonNames) {
                        filteredAnnotations.add(element)
                    }
                }
                val annotation = CollectionsKt.G(filteredAnnotations) as JsonNames?
            }
            // builder is never filled above, so this branch always returns MapsKt.b().
            if (builder.isEmpty()) MapsKt.b() else builder
        }
    }
    return effectManager
    }
}
