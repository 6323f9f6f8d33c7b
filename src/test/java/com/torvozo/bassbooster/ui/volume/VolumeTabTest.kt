/*
 * Checks that the volume tab's booster controls reach the DynamicsProcessing input gain on channel
 * 0, which is read through the app's processingSettings on every access. EffectTabsHost opens
 * MainActivity and returns a tab's fragment, and settle advances the looper for a given time. The
 * tests cover the power toggle, the warning dialog that holds back a total of 150 until it is
 * accepted, and the four-step tutorial that is shown once and not again on a later MainActivity.
 */
package com.torvozo.bassbooster.ui.volume

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog
import com.torvozo.bassbooster.ui.EffectTabsHost
import com.torvozo.bassbooster.ui.MainActivity
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner

/** Volume tab (MainActivity tab 0): the booster's on/off and presets reach the DynamicsProcessing input gain. */
@RunWith(AppTestRunner::class)
class VolumeTabTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each read gives the gain applied at that moment; !! fails the test if no
     * processing chain exists.
     */
    private val gain get() = app.processingSettings!!.dynamicsProcessing!!.getInputGainByChannelIndex(0)

    private fun showcases(main: MainActivity) =
        (main.window.decorView as ViewGroup).children.filterIsInstance<FancyShowCaseView>().toList()

    @Test
    fun boosterOnOffChangesTheAppliedGain() {
        val tab = EffectTabsHost.tab<VolumeFragment>(EffectTabsHost.open().get(), 0)
        tab.binding.btn125.performClick() // level 100 and boost 25: 25 % of the booster's 50 dB
        assertEquals(12.5f, gain, 0.01f)
        val power = tab.binding.volumeCircleSeekbar.getViewBinding().clickArea
        // Turning the booster off drops the gain to 0 dB, and turning it on again restores the
        // same 12.5 dB, so the preset survives the toggle.
        power.performClick()
        assertEquals(0f, gain, 0.01f)
        power.performClick()
        assertEquals(12.5f, gain, 0.01f)
    }

    @Test
    fun aTotalOf150WaitsForTheWarningToBeAccepted() {
        val tab = EffectTabsHost.tab<VolumeFragment>(EffectTabsHost.open().get(), 0)
        tab.binding.btn150.performClick()
        // The dialog arrives through a fragment transaction, so the looper runs 300 ms before the
        // dialog is looked up by its class-name tag.
        EffectTabsHost.settle(300)
        val warning = tab.childFragmentManager
            .findFragmentByTag("com.torvozo.bassbooster.common.dialog.BoosterVolumeWarningDialog") as BoosterVolumeWarningDialog
        // Until the warning is accepted nothing is applied: extra stays 0 and the gain stays at 0
        // dB.
        assertEquals(0, tab.boosterVolumeManager.extraVolume)
        assertEquals(0f, gain, 0.01f)
        tab.boosterVolumeManager.changeVolume(130, true) // a total of 130: level 100, extra 30
        tab.boosterVolumeManager.changeVolume(140, true) // then 140, still under 150
        // Totals under 150 apply without the warning; 140 is level 100 plus extra 40.
        assertEquals(40, tab.boosterVolumeManager.extraVolume)
        warning.binding.actionButton.performClick()
        tab.binding.btn150.performClick()
        // Once accepted, 150 applies. Extra 50 gives 50 % of the 50 dB, which is 25 dB, just as
        // boost 25 gave 12.5 dB above.
        assertEquals(50, tab.boosterVolumeManager.extraVolume)
        assertEquals(25f, gain, 0.01f)
    }

    @Test
    fun theTutorialIsShownOnceAndNotAfterARestart() {
        val main = EffectTabsHost.open().get()
        // At each step the current showcase must be the only one, with its own layout visible.
        // Clicking it advances the tutorial, and 800 ms of settle lets the next showcase appear.
        for (step in listOf(R.id.layoutFirstShowcase, R.id.layoutSecondShowcase, R.id.layoutThirdShowcase, R.id.layoutFourthShowcase)) {
            val shown = showcases(main)
            assertEquals(1, shown.size)
            shown[0].findViewById<View>(step).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
            EffectTabsHost.settle(800)
        }
        assertTrue(showcases(main).isEmpty())
        // A second MainActivity serves as the restart. After 1.5 s no showcase has appeared and
        // the tab holds no showcase queue, so the shown state was stored.
        val again = EffectTabsHost.open().get()
        EffectTabsHost.settle(1500)
        assertTrue(showcases(again).isEmpty())
        assertNull(EffectTabsHost.tab<VolumeFragment>(again, 0).showCaseQueue)
    }
}
