/*
 * Shows the reverb presets in an overlay list. The lazy content is cast to TypeReverbAdapter and
 * set on the list each time the view is attached. createContent builds such an adapter from
 * ReverbManager's reverbs, and selectReverb redraws it.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FunctionDispatcher
import app.runtime.factory.ValueProvider
import app.seekbar.circle.ClickHandler
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.ReverbManager
import com.torvozo.bassbooster.ui.asisstant.adapter.TypeReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.model.Reverb
import overlay.services.DependencyProvider

/**
 * Overlay list of the reverb presets; a tap applies the reverb at once.
 */
class TypeReverbAssistanceView(context: Context) : BaseAssistanceView(context, null) {

    val reverbManager: ReverbManager by lazy { DependencyProvider(context, 9)() as ReverbManager }

    /**
     * Created on first use and kept for the life of this view, so every attach gets the same
     * instance.
     */
    private val content by lazy { ValueProvider(15, this).invoke() }

    init {
        inflate(context, R.layout.view_type_assistant, this)
        findViewById<TextView>(R.id.tvTitle).setText(R.string.lb_reverb_presets)
        findViewById<View>(R.id.ivClose).setOnClickListener(ClickHandler(12, this))
    }

    override fun onAttach() {
        super.onAttach()
        // Runs on every attach and sets the one lazy adapter again, so whatever state the adapter
        // holds carries over between attaches.
        findViewById<RecyclerView>(R.id.rvTypes).adapter = content as TypeReverbAdapter
    }

    fun close() {
        (parent as? AssistanceFloatingView)?.hide()
    }

    companion object {
        /**
         * Redraws the list after a reverb was applied.
         */
        fun selectReverb(view: TypeReverbAssistanceView, reverb: Reverb) {
            (view.content as TypeReverbAdapter).notifyDataSetChanged()
        }

        /**
         * Builds the list adapter, filled with every reverb.
         */
        fun createContent(view: TypeReverbAssistanceView): Any? {
            // Items are set only once, when the adapter is built.
            return TypeReverbAdapter(view.reverbManager).apply {
                setItems(view.reverbManager.reverbs)
                onReverbSelected = FunctionDispatcher(6, view)
            }
        }
    }
}
