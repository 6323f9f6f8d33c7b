/*
 * Handles a click by running one of several adapter or activity actions picked by kind, casting
 * receiver and argument to the types that case needs. Several cases record the clicked item as the
 * adapter's selection and refresh the list, and several pass the item to the adapter's optional
 * listener, in an order that differs between cases. Other cases debounce a plain click handler,
 * forward the click to an overlay manager, or end the walkthrough and open the main screen. Any
 * kind without its own case moves the selection in a generic CoreRecyclerViewAdapter.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import com.torvozo.bassbooster.media_controller_v2.MediaApp
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.asisstant.adapter.TimeConfigAdapter
import com.torvozo.bassbooster.ui.asisstant.adapter.TypeEqualizerAdapter
import com.torvozo.bassbooster.ui.asisstant.model.TimeConfig
import com.torvozo.bassbooster.ui.asisstant.overlayviews.AssistanceViewManager
import com.torvozo.bassbooster.ui.edgelighting.adapter.ColorAdapter
import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor
import com.torvozo.bassbooster.ui.equalizer.adapter.CategoryAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Category
import com.torvozo.bassbooster.ui.file.adapter.MusicTypeAdapter
import com.torvozo.bassbooster.ui.file.model.effects.Settings
import com.torvozo.bassbooster.ui.file.provider.EffectProvider
import com.torvozo.bassbooster.ui.music.adapter.AppAudioAdapter
import com.torvozo.bassbooster.ui.volume.adapter.VolumeBoosterAdapter
import com.torvozo.bassbooster.ui.volume.model.Volume
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughActivity
import com.tormero.core.CoreRecyclerViewAdapter

class AdapterItemClickListener(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val recyclerViewAdapter = receiver as TimeConfigAdapter
                val timeConfig = argument as TimeConfig
                recyclerViewAdapter.selectedValue = timeConfig.id
                recyclerViewAdapter.listener?.invoke(timeConfig)
                // notifyDataSetChanged redraws every row, so both the old and the new selection
                // update; here the listener runs before that redraw.
                recyclerViewAdapter.notifyDataSetChanged()
            }

            1 -> {
                val adapter = receiver as TypeEqualizerAdapter
                val category = argument as Category
                val categoryId = category.id
                adapter.selectedId = categoryId
                adapter.notifyDataSetChanged()
                adapter.listener?.invoke(category)
            }

            2 -> {
                val adapter = receiver as ColorAdapter
                val configColor = argument as ConfigColor
                adapter.listener?.invoke(configColor)
            }

            3 -> {
                val adapter = receiver as CategoryAdapter
                val category = argument as Category
                adapter.selectedId = category.id
                adapter.notifyDataSetChanged()
                adapter.clickListener?.invoke(category)
            }

            4 -> {
                val adapter = receiver as MusicTypeAdapter
                val settings = argument as Settings
                // The settings id serves both as the adapter position and as the shared
                // EffectProvider.selectedIndex value.
                adapter.selectedPosition = settings.index
                // Writing EffectProvider.selectedIndex shares the choice outside this adapter
                // before the listener receives the settings.
                EffectProvider.selectedIndex = settings.index
                adapter.listener?.invoke(settings)
                adapter.notifyDataSetChanged()
            }

            5 -> {
                val adapter = receiver as AppAudioAdapter
                val mediaApp = argument as MediaApp
                adapter.listener?.invoke(mediaApp)
            }

            6 -> {
                val clickListener = receiver as Function1<View, Any?>
                val view = argument as View
                clickListener.invoke(view)
                // Clicks are blocked here, and the view is made clickable again after 600 ms.
                view.setClickable(false)
                // The handler runs before the view is disabled, so the first tap always gets
                // through; the re-enable task runs later on the view's message queue.
                view.postDelayed({ view.setClickable(true) }, 600L)
            }

            7 -> {
                val assistanceViewManager = receiver as AssistanceViewManager
                val context = argument as Context
                assistanceViewManager.handleClick(context)
            }

            8 -> {
                val walkthroughActivity = receiver as WalkthroughActivity
                val currentDate = argument as String
                val sharePref = walkthroughActivity.sharePref
                // A false flag is stored under a key read from a string resource, then the given
                // date under saveLastOpenDate; each edit is applied on its own and asynchronously.
                sharePref.editor.putBoolean(sharePref.context.getString(2131886083), false).apply()
                walkthroughActivity.sharePref.editor.putString("saveLastOpenDate", currentDate).apply()
                walkthroughActivity.startActivity(MainActivity.createIntent(walkthroughActivity))
                // finish is called after MainActivity is started, so pressing back does not return
                // to the walkthrough.
                walkthroughActivity.finish()
            }

            9 -> {
                val adapter = receiver as VolumeBoosterAdapter
                val volume = argument as Volume
                adapter.selectedId = volume.id
                // No listener is called here; only the highlighted id changes.
                adapter.notifyDataSetChanged()
            }

            else -> {
                val adapter = receiver as CoreRecyclerViewAdapter<Any?, *>
                // indexOf gives -1 when nothing is selected yet or the item is not in items; with
                // items [a, b, c], a selected and c clicked, rows 0 and 2 are refreshed.
                val oldIndex = adapter.items.indexOf(adapter.selectedItem)
                val newIndex = adapter.items.indexOf(argument)
                adapter.selectedItem = argument
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(newIndex)
            }
        }
    }
}
