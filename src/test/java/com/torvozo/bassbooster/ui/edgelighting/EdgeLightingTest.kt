/*
 * Tests the edge-lighting border overlay. Without the overlay grant, switching it on goes through
 * an explanation dialog and the system settings. The border then appears as a window while the app
 * is in the background and goes away on return. A second test picks a colour and checks it in the
 * preview on the screen and in the overlay window. idle pumps the looper and then has OverlayHost
 * run the services the app started or stopped, so the overlays exist before the windows are read.
 */
package com.torvozo.bassbooster.ui.edgelighting

import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.ui.asisstant.dialog.DrawOverlayExplanationDialog
import com.torvozo.bassbooster.ui.edgelighting.adapter.ColorAdapter
import com.torvozo.bassbooster.ui.edgelighting.provider.EdgeConfigProvider
import com.torvozo.bassbooster.ui.edgelighting.view.EdgeView
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
class EdgeLightingTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Used to poll the saved colour until the save has landed.
     */
    private val sharePref = EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java).getSharePref()

    @Before
    fun newProcess() {
        FreshProcess.reset()
        ManifestProviders.install()
    }

    /** Runs the main looper in step with the clock, then lets the host run the services the app started or stopped. */
    private fun idle(ms: Long = 1000) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        // Services the app started or stopped are handled only at this point, so windows change
        // only after this step.
        OverlayHost.runServices()
        // A final idle runs the work the services posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchedOnThroughTheOverlayGrantTheBorderShowsOverOtherAppsOnBackgroundAndGoesOnReturn() {
        val screen = Robolectric.buildActivity(EdgeLightingActivity::class.java).setup()
        val activity = screen.get()
        // No grant is set in this test, so switching on leads to DrawOverlayExplanationDialog.
        activity.findViewById<View>(R.id.cbOnOff).performClick()
        idle()
        val explanation = activity.supportFragmentManager.findFragmentByTag("DrawOverlayExplanationDialog") as DrawOverlayExplanationDialog
        explanation.binding.btnContinue.performClick()
        idle()
        // The call must return true for the test to go on; it is passed grant = true.
        assertTrue("the system's overlay settings opened", OverlayHost.settings(activity, grant = true))
        idle()
        // Both cbOnOff and edgeSwitch must show on.
        assertTrue("the switch takes effect on return", activity.binding.cbOnOff.isChecked && activity.binding.edgeSwitch.isChecked)

        screen.pause().stop()
        idle()
        // single fails unless there is exactly one overlay window.
        val border = OverlayHost.windows().single()
        assertTrue(border is EdgeView)
        val params = border.layoutParams as WindowManager.LayoutParams
        // flags is a bitmask, so the untouchable flag is tested with and.
        assertTrue("takes no touches", params.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        // Android passes touches through an untouchable overlay only when its alpha is at most
        // 0.8.
        assertTrue("lets the touches through to the app under it", params.alpha <= 0.8f)

        screen.restart().resume()
        idle()
        // Returning removes the border, and no overlay window is left.
        assertEquals(emptyList<View>(), OverlayHost.windows())
    }

    @Test
    fun aColourPickedShowsInThePreviewAndInTheOverlay() {
        // The grant is set up front, so switching on needs no dialog.
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Robolectric.buildActivity(EdgeLightingActivity::class.java).setup()
        val activity = screen.get()
        activity.findViewById<View>(R.id.cbOnOff).performClick()
        idle()
        val colours = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Item 1 is picked, and the assertion below shows it differs from the current colour, so
        // the change can be seen.
        val picked = (colours.adapter as ColorAdapter).items[1]
        assertNotEquals(picked.id, activity.binding.viewEdge.colorConfig.id)
        colours.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("preview", picked.id, activity.binding.viewEdge.colorConfig.id)
        // Polls up to 40 times, 50 ms each (about 2 s), until the saved colour id matches, so it
        // is stored before the screen stops.
        repeat(40) { if (EdgeConfigProvider.loadConfig(sharePref).colorId != picked.id) idle(50) }

        screen.pause().stop()
        idle()
        // The overlay's colour is compared by id, as the preview's was.
        assertEquals("overlay", picked.id, (OverlayHost.windows().single() as EdgeView).colorConfig.id)
    }
}
