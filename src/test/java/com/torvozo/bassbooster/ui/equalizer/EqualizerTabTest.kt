/*
 * Tests the equalizer tab of MainActivity, tab 2. It covers what the on/off switch does to the
 * manager, picker row, overlay and band seekbars, choosing a preset from the category sheet, a
 * reverb chosen from its sheet, custom presets saved from a moved band, and the first tutorial.
 * Gains are read back from the live DynamicsProcessing pre-EQ, and the Rock and normal lists are
 * the values the preset and the switch must leave there. One test swaps DynamicsProcessing for a
 * shadow whose constructor throws, so the switch is checked without the effect.
 */
package com.torvozo.bassbooster.ui.equalizer

import android.media.audiofx.DynamicsProcessing
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.custom_thumb.VerticalSeekbarGroup
import com.torvozo.bassbooster.effect_service.effect_managers.equalizermanager.EqualizerManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.PresetReverbManager
import com.torvozo.bassbooster.ui.EffectTabsHost
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.asisstant.overlayviews.widgets.ReverbButton
import com.torvozo.bassbooster.ui.equalizer.adapter.CategoryAdapter
import com.torvozo.bassbooster.ui.equalizer.comon.MarginItemDecoration
import com.torvozo.bassbooster.ui.equalizer.adapter.ReverbAdapter
import com.torvozo.bassbooster.ui.equalizer.dialog.CategoryBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.ReverbBottomSheetDialog
import com.torvozo.bassbooster.ui.equalizer.dialog.SaveEqualizerDialog
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import start.AppTestRunner

/** Equalizer tab (MainActivity tab 2): on/off, preset and reverb pickers, custom presets and the first tutorial. */
@RunWith(AppTestRunner::class)
class EqualizerTabTest {
    private val app = RuntimeEnvironment.getApplication() as App

    /** The gains the DynamicsProcessing pre-EQ applies, band by band (dB). */
    private fun gains() = (0 until 10).map { app.processingSettings!!.dynamicsProcessing!!.getPreEqBandByChannelIndex(0, it).gain }
    /**
     * Rock's ten band gains in dB, as applied.
     */
    private val rock = listOf(5f, 2f, -3f, -6f, -3f, 3f, 6f, 8f, 8f, 8f)
    /**
     * The gains left after the equalizer is switched off, the same list SettingsServiceTest
     * expects after its off tap.
     */
    private val normal = listOf(1f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, -1f, -1f)

    /**
     * The default argument opens a new MainActivity; passing one in reuses it.
     */
    private fun equalizerTab(main: MainActivity = EffectTabsHost.open().get()): EqualizerFragment =
        EffectTabsHost.tab(main, 2)

    /** Taps a row of an open picker, scrolled into view as the user would. */
    private fun tapRow(list: RecyclerView, position: Int): View {
        // scrollToPosition gives the row a view holder; rows off screen have none, and the !!
        // would then fail.
        list.scrollToPosition(position)
        EffectTabsHost.settle(300)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun choosePreset(tab: EqualizerFragment, name: String) {
        // The picker row is enabled only while the equalizer is on, so this fails at once
        // otherwise.
        assertTrue(tab.binding.categoryLayout.isEnabled)
        tab.binding.categoryLayout.performClick()
        EffectTabsHost.settle(1000)
        val picker = tab.childFragmentManager.findFragmentByTag("CategoryBottomSheetDialog") as CategoryBottomSheetDialog
        val list = picker.binding.recyclerView
        // indexOfFirst gives -1 for an unknown name, and the row lookup then fails.
        val position = (list.adapter as CategoryAdapter).items.indexOfFirst { it.name == name }
        tapRow(list, position).performClick()
        EffectTabsHost.settle(300)
    }

    /**
     * Checks at once every state the switch drives: the manager, the switch, the picker row, the
     * overlay and every band seekbar.
     */
    private fun assertSwitchedOn(tab: EqualizerFragment, on: Boolean) = with(tab.binding) {
        assertEquals(on, (tab.equalizerManager as EqualizerManagerImpl).isEnabled)
        assertTrue(equalizerSwitch.isEnabled)
        assertEquals(on, categoryLayout.isEnabled)
        assertEquals(if (on) View.GONE else View.VISIBLE, disabledOverlay.visibility)
        // The cast throws if the container holds any other kind of view.
        assertTrue(seekbarContainer.children.all { (it as VerticalSeekbarGroup).seekbar.enabled == on })
    }

    @Test
    fun equalizerOnOffOnFromTheScreenWithAPresetFromThePicker() {
        val tab = equalizerTab()
        assertEquals(10, tab.binding.seekbarContainer.childCount)
        // A positive width shows the bands were laid out, which the scroll check relies on.
        assertTrue(tab.binding.seekbarContainer.getChildAt(0).width > 0)
        tab.binding.equalizerSwitch.performClick()
        assertSwitchedOn(tab, true)
        choosePreset(tab, "Rock")
        assertEquals("Rock", tab.binding.categoryName.text.toString())
        assertEquals(rock, gains())
        tab.binding.equalizerActionIcon.performClick() // the band-scroll arrow: one band on
        EffectTabsHost.settle(500)
        tab.binding.horizontalScrollView.computeScroll() // the smooth scroll's last frame, which Robolectric does not draw
        // One band on means scrollX equals one band's width.
        assertEquals(tab.binding.seekbarContainer.getChildAt(0).width, tab.binding.horizontalScrollView.scrollX)
        tab.binding.equalizerSwitch.performClick()
        assertSwitchedOn(tab, false)
        // Off leaves the normal gains and on brings Rock back, so the chosen preset survives the
        // toggle.
        assertEquals(normal, gains())
        tab.binding.equalizerSwitch.performClick()
        assertSwitchedOn(tab, true)
        assertEquals(rock, gains())
    }

    /** A device without the DynamicsProcessing effect: making one fails as AudioEffect does there. */
    @Implements(DynamicsProcessing::class)
    class NoDynamicsProcessing {
        /**
         * Robolectric runs this in place of the real constructor, so every new DynamicsProcessing
         * throws.
         */
        @Implementation
        protected fun __constructor__(priority: Int, audioSession: Int, cfg: DynamicsProcessing.Config?): Unit =
            throw RuntimeException("Cannot initialize effect engine for type: DynamicsProcessing Error: -3")
    }

    @Test
    @Config(shadows = [NoDynamicsProcessing::class])
    fun withoutDynamicsProcessingTheSwitchStillTurnsOnAndOff() {
        val tab = equalizerTab()
        tab.binding.equalizerSwitch.performClick()
        // The manager, picker row, overlay and seekbars still follow the switch although the
        // effect could not be made.
        assertSwitchedOn(tab, true)
        tab.binding.equalizerSwitch.performClick()
        assertSwitchedOn(tab, false)
    }

    @Test
    fun aReverbChosenFromThePickerIsApplied() {
        val tab = equalizerTab()
        tab.binding.reverbSwitch.performClick()
        // The switch must enable the PresetReverb itself.
        val reverb = (tab.reverbManager as PresetReverbManager).presetReverb!!
        assertTrue(reverb.enabled)
        assertTrue(tab.binding.reverbName.isEnabled)
        tab.binding.reverbName.performClick()
        EffectTabsHost.settle(500)
        val picker = tab.childFragmentManager.findFragmentByTag("ReverbBottomSheetDialog") as ReverbBottomSheetDialog
        val list = picker.binding.recyclerView
        val chosen = (list.adapter as ReverbAdapter).items[2]
        list.addItemDecoration(MarginItemDecoration()) // its rows laid out again with the margin decoration
        // The click goes to the root of the ReverbButton's binding inside row 2.
        tapRow(list, 2).findViewById<ReverbButton>(R.id.reverbButton).binding.root.performClick()
        EffectTabsHost.settle(300)
        // The preset is a Short on PresetReverb, so the item's value is narrowed to compare.
        assertEquals(chosen.value.toShort(), reverb.preset)
        assertEquals(chosen.name, tab.binding.reverbName.text.toString())
    }

    @Test
    fun savedCustomPresetsAreListedNewestFirstAndCanBeChosenAgain() {
        val tab = equalizerTab()
        tab.binding.equalizerSwitch.performClick()
        // Two rounds save two presets. Following the inline rule of progress minus 15, progress 25
        // puts band 1 at 10 dB and progress 20 puts it at 5 dB.
        for ((name, progress) in listOf("Mine" to 25, "Later" to 20)) {
            val band = tab.binding.seekbarContainer.getChildAt(0) as VerticalSeekbarGroup
            band.setProgress(progress) // band 1 at progress - 15 dB
            // onStopTracking is called as a finished drag would call it, and the custom-preset row
            // then shows.
            band.seekbar.verticalBoosterSeekbarListener!!.onStopTracking(band.seekbar)
            EffectTabsHost.settle(300)
            assertEquals(View.VISIBLE, tab.binding.customCategoryLayout.visibility)
            tab.binding.customCategoryLayout.performClick()
            EffectTabsHost.settle(300)
            val save = tab.childFragmentManager.findFragmentByTag("SaveEqualizerDialog") as SaveEqualizerDialog
            save.binding.nameEditText.setText(name)
            save.binding.saveButton.performClick()
            // Waits for the save before the next round.
            EffectTabsHost.settle(1000)
        }
        var names = emptyList<String>()
        // getCategories runs on another thread. join waits for it, which also makes the assignment
        // to names visible here.
        Thread { names = (tab.equalizerManager as EqualizerManagerImpl).getCategories().map { it.name } }.apply { start() }.join()
        // Newest first: Later, saved second, must have the lower index.
        assertTrue(names.indexOf("Later") < names.indexOf("Mine"))
        choosePreset(tab, "Rock")
        assertEquals(rock, gains())
        // Choosing Mine after Rock brings back its band 1 at 10 dB, which is 25 minus 15.
        choosePreset(tab, "Mine")
        assertEquals("Mine", tab.binding.categoryName.text.toString())
        assertEquals(10f, gains()[0])
    }

    @Test
    fun theFirstTutorialIsShownOnceAndNotAfterARestart() {
        val main = EffectTabsHost.open().get()
        equalizerTab(main)
        EffectTabsHost.settle(500)
        // Finds the one showcase that holds step 1; single fails if none or more than one match.
        fun showcase() = (main.window.decorView as ViewGroup).children.filterIsInstance<FancyShowCaseView>()
            .single { it.findViewById<View>(R.id.tutorial_step_1) != null }
        showcase().findViewById<View>(R.id.tutorial_step_1).performClick() // presets -> settings
        EffectTabsHost.settle(800)
        showcase().findViewById<View>(R.id.tutorial_step_2).performClick() // settings -> done
        EffectTabsHost.settle(300)
        val again = EffectTabsHost.open().get()
        equalizerTab(again)
        EffectTabsHost.settle(800)
        // Only the new activity's direct decor children are checked, and none of them may hold
        // step 1.
        assertFalse((again.window.decorView as ViewGroup).children.any { it.findViewById<View>(R.id.tutorial_step_1) != null })
    }
}
