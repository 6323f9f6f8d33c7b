/*
 * Keeps the assistant's overlay windows: one floating button that is reused, a panel that is
 * rebuilt on each open, and at most one preset or reverb list. show adds the button only when
 * overlays may be drawn and the floating-window setting is on. The button's click listener carries
 * this manager, and handleClick opens or closes the panel. The list window is tied to the panel's
 * content view, so detaching that content also closes any open list.
 */
package com.torvozo.bassbooster.ui.asisstant.overlayviews

import android.content.Context
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import app.runtime.factory.ValueProvider
import app.ui.listeners.AdapterItemClickListener
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.AudioAssistantButton

/**
 * Shows the audio assistant over other apps: a floating button ([bassOverlay]) and, on a tap of
 * it, the panel with the volume and equalizer controls ([volumeOverlay]). App hides both when it
 * returns to the foreground and calls attach() when it goes to the background.
 */
class AssistanceViewManager(val context: Context) {

    /**
     * Set by App: true while the app is in the foreground, false once it went to the background.
     */
    var isAppInForeground = false

    var bassOverlay: AssistanceFloatingView? = null
    var volumeOverlay: AssistanceFloatingView? = null

    /**
     * Resolved once, on first use, and then cast to SharePref by both getters below.
     */
    private val sharePref by lazy { ValueProvider(14, this).invoke() }

    /**
     * The assistant's on-state (SharePref.flag, cleared by the launch screen when the reward window
     * is over).
     */
    private val isAssistantEnabled: Boolean
        get() = (sharePref as SharePref).flag

    /**
     * Settings' "Floating window" switch, which shows or hides the floating button.
     */
    private val isFloatingWindowEnabled: Boolean
        get() = (sharePref as SharePref).run {
            // With no stored value, the default true counts the floating window as on, so a fresh
            // install shows the button once the other checks pass.
            sharedPreferences.getBoolean(context.getString(2131886428), true)
        }

    /**
     * The preset or reverb list window opened from the panel; it closes with the panel.
     */
    private var typeOverlay: AssistanceFloatingView? = null

    /**
     * Shows the floating button when the assistant is switched on and overlays are allowed.
     */
    fun attach(context: Context) {
        if (isAssistantEnabled) {
            show(context)
        }
    }

    /**
     * Shows the floating button; does nothing without the overlay permission or while Settings'
     * floating window is switched off.
     */
    fun show(context: Context) {
        // Both checks are read on every call, so turning off the permission or the setting makes
        // later calls return before any view is built.
        if (!Settings.canDrawOverlays(context) || !isFloatingWindowEnabled) return
        // The button is built on the application context wrapped in the app theme, so it does not
        // hold the caller's context.
        val themed = ContextThemeWrapper(context.applicationContext, R.style.AppTheme)
        // A button built earlier is reused, so moveTo(1f, 0.4f) runs only when the button is first
        // created, and a later show only displays it again.
        val overlay = bassOverlay ?: AssistanceFloatingView(
            themed,
            AudioAssistantButton(themed).apply {
                setOnClickListener(AdapterItemClickListener(this@AssistanceViewManager, 7, themed))
            }
        ).also {
            it.moveTo(1f, 0.4f)
            bassOverlay = it
        }
        overlay.show()
    }

    /**
     * A tap on the floating button opens the panel, a second tap closes it.
     */
    fun handleClick(context: Context) {
        // A non-null volumeOverlay means the panel is open. It is hidden and dropped, so the next
        // tap builds a new one.
        val panel = volumeOverlay
        if (panel != null) {
            panel.hide()
            volumeOverlay = null
            return
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.bg_assistant_panel)
            // Closing the list here keeps it from staying on screen after its panel is gone.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    typeOverlay?.hide()
                    typeOverlay = null
                }
            })
            addView(VolumeAssistanceView(context))
            addView(EqualizerAssistanceView(context).also { equalizer ->
                equalizer.onEqualizerTypeClickListener = object : EqualizerAssistanceView.OnEqualizerTypeClickListener {
                    override fun onClick() {
                        showTypePanel(TypeEqualizerAssistanceView(context))
                    }
                }
                equalizer.onReverbClickListener = object : EqualizerAssistanceView.OnReverbClickListener {
                    override fun onClick() {
                        showTypePanel(TypeReverbAssistanceView(context))
                    }
                }
            })
        }
        volumeOverlay = AssistanceFloatingView(context, content).also {
            it.moveTo(0.1f, 0.2f)
            it.show()
        }
    }

    private fun showTypePanel(view: BaseAssistanceView) {
        // Only one list is kept: opening the presets while the reverb list is shown hides the
        // reverb window first.
        typeOverlay?.hide()
        typeOverlay = AssistanceFloatingView(view.context, view).also {
            it.moveTo(0.1f, 0.2f)
            it.show()
        }
    }
}
