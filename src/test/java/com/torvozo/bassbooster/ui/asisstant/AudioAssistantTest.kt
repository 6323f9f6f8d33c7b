/*
 * Tests the assistant bubble that floats over other apps. It is switched on through a premium
 * offer, shows only while the app is in the background, and stops once the reward window is over.
 * A second test opens the bubble's panel, checks that its switches reach the booster and equalizer
 * managers, and checks that only one list window stays open. Each test starts after
 * FreshProcess.reset and ManifestProviders.install, and it reads the overlay windows through
 * OverlayHost.
 */
package com.torvozo.bassbooster.ui.asisstant

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.effect_service.effect_managers.effect_listeners.OnEnableEffectListener
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogPremiumAssistant
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeEqualizerAssistanceView
import com.torvozo.bassbooster.ui.asisstant.overlayviews.TypeReverbAssistanceView
import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.AudioAssistantButton
import com.torvozo.bassbooster.ui.launch.LaunchActivity
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import start.AppTestRunner
import start.FreshProcess
import start.ManifestProviders
import start.OverlayHost

@RunWith(AppTestRunner::class)
class AudioAssistantTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Managers and SharePref are fetched from the Hilt graph through this entry point.
     */
    private val entryPoint = EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java)
    private val sharePref = entryPoint.getSharePref()

    @Before
    fun newProcess() {
        FreshProcess.reset()
        ManifestProviders.install()
    }

    /** Runs the main looper in step with the clock (ProcessLifecycleOwner reports the background after 700 ms). */
    private fun idle(ms: Long = 1000) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Flattens a view tree depth-first with the view itself first, so any overlay view can be
     * found by id or by type.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private fun overlayViews() = OverlayHost.windows().flatMap { it.tree() }

    /**
     * Null when no window holds a bubble.
     */
    private fun bubble() = overlayViews().filterIsInstance<AudioAssistantButton>().firstOrNull()

    @Test
    fun switchedOnWithARewardTheBubbleShowsOnBackgroundUntilTheRewardWindowIsOver() {
        // The overlay permission is granted up front, so switching on needs no trip to the
        // settings.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(AudioAssistantActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.cbOnOff).performClick()
        idle()
        // Switching on opens the premium offer; its stretch-promo button grants the reward and
        // stores the on state.
        val offer = screen.get().supportFragmentManager.findFragmentByTag("DialogPremiumAssistant") as DialogPremiumAssistant
        offer.binding.btnStretchPromo.performClick()
        idle()
        assertTrue("on-state stored under the code's own flag", sharePref.flag)

        // Stopping the only activity puts the app in the background after the lifecycle delay,
        // which idle covers.
        screen.pause().stop()
        idle()
        assertNotNull("bubble over other apps", bubble())
        assertFalse("the manager knows the app is in the background", app.assistanceViewManager.isAppInForeground)
        screen.restart().resume()
        idle()
        assertNull("hidden in the foreground", bubble())
        assertTrue("and in the foreground", app.assistanceViewManager.isAppInForeground)
        screen.pause().stop()
        idle()
        assertNotNull("shown again on the next background", bubble())
        screen.restart().resume()
        idle()

        // More than an hour after the reward, the next launch closes the reward window.
        sharePref.setLongValue(System.currentTimeMillis() - 3_600_001L)
        // Only create is called; the launch on its own is expected to clear the flag.
        Robolectric.buildActivity(LaunchActivity::class.java).create()
        assertFalse(sharePref.flag)
        // Once the flag is false, even going to the background brings no bubble.
        screen.pause().stop()
        idle()
        assertNull(bubble())
    }

    @Test
    fun thePanelsSwitchesReachTheEffectManagersAndItsListsCloseWithIt() {
        ShadowSettings.setCanDrawOverlays(true)
        // The flag is set directly, which skips the offer dialog used in the first test.
        sharePref.flag = true
        // setup followed by stop puts the app in the background so the bubble appears; the
        // controller itself is not kept.
        Robolectric.buildActivity(AudioAssistantActivity::class.java).setup().pause().stop()
        idle()
        bubble()!!.performClick()
        idle()
        var boosterEnabled = false
        // The listener records only an onEnabled call.
        entryPoint.getBoosterVolumeManager().addEnableListener(object : OnEnableEffectListener {
            override fun onEnabled() { boosterEnabled = true }
        })
        val boosterSwitch = overlayViews().first { it.id == R.id.sw_turn_on_volume } as Switch
        // A switch that starts checked is turned off first, so the next click always switches on
        // and fires onEnabled.
        if (boosterSwitch.isChecked) boosterSwitch.performClick()
        boosterSwitch.performClick()
        assertTrue("booster switch reaches the booster manager", boosterEnabled)

        val equalizer = entryPoint.getEqualizerManager() as EqualizerManagerImpl
        val wasEnabled = equalizer.isEnabled
        overlayViews().first { it.id == R.id.equalizer_switch }.performClick()
        // The click must flip the manager's enabled state, whatever it was before.
        assertEquals("equalizer switch reaches the equalizer manager", !wasEnabled, equalizer.isEnabled)

        // The equalizer list opens first, then the reverb list; the second must replace the first.
        overlayViews().first { it.id == R.id.equalizer_header }.performClick()
        idle(200)
        overlayViews().first { it.id == R.id.reverb_switch_text_view }.performClick()
        idle(200)
        // Three windows are counted, and the reverb list is among them while the equalizer list is
        // not, so opening one list closed the other.
        assertEquals("one list window at a time", 3, OverlayHost.windows().size)
        assertTrue(overlayViews().any { it is TypeReverbAssistanceView })
        assertFalse(overlayViews().any { it is TypeEqualizerAssistanceView })

        bubble()!!.performClick()
        idle(200)
        // After the second tap, only the window holding the bubble remains.
        assertEquals("a second tap closes the panel and its list", listOf(bubble()!!.parent), OverlayHost.windows())
    }
}
