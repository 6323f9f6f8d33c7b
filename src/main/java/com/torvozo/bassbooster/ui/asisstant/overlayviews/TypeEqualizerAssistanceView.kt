/*
 * Shows the equalizer presets in an overlay list. The adapter is filled from EqualizerManager each
 * time the view is attached, with the current preset marked. applySelectedCategory hands the
 * adapter's selection back to the manager, and close hides the overlay window that holds this
 * view.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FunctionDispatcher
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManager
import com.torvozo.bassbooster.ui.asisstant.adapter.TypeEqualizerAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.services.DependencyProvider

/**
 * Overlay list of the equalizer presets; a tap applies the preset at once.
 */
class TypeEqualizerAssistanceView(context: Context) : BaseAssistanceView(context, null) {

    private val equalizerManager: EqualizerManager by lazy { DependencyProvider(context, 8)() as EqualizerManager }

    val mAdapter = TypeEqualizerAdapter()

    init {
        // view_type_assistant is the same layout the reverb list inflates; only the title and the
        // adapter differ.
        inflate(context, R.layout.view_type_assistant, this)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.lb_equalizer_presets)
        findViewById<RecyclerView>(R.id.rvTypes).adapter = mAdapter
        findViewById<View>(R.id.ivClose).setOnClickListener(ClickHandler(11, this))
        mAdapter.listener = FunctionDispatcher(5, this)
    }

    override fun onAttach() {
        super.onAttach()
        // The presets come from the database, which is not read on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val categories: List<Category> = withContext(Dispatchers.IO) { equalizerManager.getCategories() }
            // Items are set before the selection, so the current preset is already in the list
            // when it is marked.
            mAdapter.setItems(categories)
            mAdapter.selectCategory(withContext(Dispatchers.IO) { equalizerManager.getEqualizer() })
        }
    }

    /**
     * Applies the selected preset. A failing effect must not take the overlay down, so errors are
     * dropped.
     */
    fun applySelectedCategory() {
        try {
            // When no item's id equals selectedId, for example while the list is still empty,
            // nothing is applied.
            val category = mAdapter.items.firstOrNull { it.id == mAdapter.selectedId } ?: return
            equalizerManager.setCategory(category)
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing when the parent is not an AssistanceFloatingView.
     */
    fun close() {
        (parent as? AssistanceFloatingView)?.hide()
    }
}
