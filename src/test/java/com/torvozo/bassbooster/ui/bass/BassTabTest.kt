/*
 * Checks the bass tab of MainActivity. Progress on the circle seekbars reaches the BassBoost and
 * Virtualizer strengths and the label, a touch maps an angle on the arc to progress, a full arc
 * leaves the middle transparent, and the two-step tutorial shows only once. Before each test, the
 * volume tutorial's key is stored as done so that its showcase does not cover the tab. Each test
 * opens a new MainActivity through EffectTabsHost and selects tab 1.
 */
package com.torvozo.bassbooster.ui.bass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.effect_service.effect_managers.bassboostermanager.BassBoostManagerImpl
import com.torvozo.bassbooster.effect_service.effect_managers.virtualizermanager.VirtualizerManagerImpl
import com.torvozo.bassbooster.ui.EffectTabsHost
import com.torvozo.bassbooster.ui.MainActivity
import dagger.hilt.android.EntryPointAccessors
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import start.AppTestRunner
import kotlin.math.cos
import kotlin.math.sin

/** Bass tab (MainActivity tab 1): the two circle seekbars drive BassBoost and Virtualizer; its tutorial runs once. */
@RunWith(AppTestRunner::class)
class BassTabTest {
    /**
     * Showcases are added straight to the decor view, so only its direct children are searched.
     */
    private fun showcases(main: MainActivity) =
        (main.window.decorView as ViewGroup).children.filterIsInstance<FancyShowCaseView>().toList()

    @Before
    fun volumeTutorialDone() {
        val app = RuntimeEnvironment.getApplication()
        // commit writes the key before any activity opens, so the tab reads it during setup.
        EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java).getSharePref()
            .editor.putBoolean(app.getString(R.string.key_new_user_show_case_1), true).commit()
    }

    @Test
    fun bassAndVirtualizerStrengthsReachTheirEffects() {
        val tab = EffectTabsHost.tab<BassFragment>(EffectTabsHost.open().get(), 1)
        val bass = tab.binding.bassSeekbar.getViewBinding().seekbar
        // The listener is called directly with 600, as a drag would report it, so touch handling
        // is bypassed.
        bass.circleSeekbarListener!!.onProgressChanged(bass, 600f)
        val virtualizer = tab.binding.virtualizerSeekbar.getViewBinding().seekbar
        virtualizer.circleSeekbarListener!!.onProgressChanged(virtualizer, 400f)
        EffectTabsHost.settle(500)
        // Strengths are read from the effects' properties after settle; a progress of 600 must
        // give a strength of 600.
        assertEquals(600, (tab.bassBoosterManager as BassBoostManagerImpl).bassBoost!!.properties.strength.toInt())
        assertEquals(400, (tab.virtualizerManager as VirtualizerManagerImpl).virtualizer!!.properties.strength.toInt())
        // The label shows the progress followed by " +".
        assertEquals("600 +", tab.binding.tvBassValue.text.toString())
    }

    @Test
    fun aDragNearTheTopEndFollowsTheFingerFromTheSavedStrength() {
        val first = EffectTabsHost.tab<BassFragment>(EffectTabsHost.open().get(), 1).binding.bassSeekbar.getViewBinding().seekbar
        // 900 is saved through the first tab; the second open restores it into a new seekbar.
        first.circleSeekbarListener!!.onProgressChanged(first, 900f)
        val bass = EffectTabsHost.tab<BassFragment>(EffectTabsHost.open().get(), 1).binding.bassSeekbar.getViewBinding().seekbar
        assertEquals(900f, bass.progress) // set in code from the saved strength
        // 250 degrees along the arc, which starts at 135 degrees and runs clockwise: 25 degrees below 3 o'clock
        val x = (bass.width / 2 + bass.width * 0.4 * cos(Math.toRadians(25.0))).toFloat()
        // The point lies 0.4 of the width from the centre. Screen y grows downward, so a positive
        // sin puts it below and to the right of the centre.
        val y = (bass.height / 2 + bass.width * 0.4 * sin(Math.toRadians(25.0))).toFloat()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            bass.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // The expected progress is the angle's share of the 270-degree sweep times 1000: 250 / 270
        // * 1000 ≈ 925.9, with a tolerance of 5.
        assertEquals(250f / 270f * 1000f, bass.progress, 5f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFullArcIsARingAroundAnEmptyMiddle() {
        val bass = EffectTabsHost.tab<BassFragment>(EffectTabsHost.open().get(), 1).binding.bassSeekbar.getViewBinding().seekbar
        // Progress at max draws the whole arc.
        bass.progress = bass.max
        // NATIVE graphics mode makes draw produce real pixels in the bitmap.
        val bitmap = Bitmap.createBitmap(bass.width, bass.height, Bitmap.Config.ARGB_8888)
        bass.draw(Canvas(bitmap))
        assertTrue(Color.alpha(bitmap.getPixel(bass.width / 2, (bass.width * 0.16f).toInt())) > 0) // the inner arc's top
        // An alpha of 0 at the centre means the middle is left unfilled.
        assertEquals(0, Color.alpha(bitmap.getPixel(bass.width / 2, bass.height / 2)))
    }

    @Test
    fun theTutorialIsShownOnceAndNotAfterARestart() {
        val main = EffectTabsHost.open().get()
        EffectTabsHost.tab<BassFragment>(main, 1)
        // Gives the showcase time to appear after the tab is selected.
        EffectTabsHost.settle(500)
        showcases(main).single().findViewById<View>(R.id.ll_1).performClick() // bass tip -> virtualizer tip
        EffectTabsHost.settle(800)
        showcases(main).single().findViewById<View>(R.id.ll_2).performClick() // virtualizer tip -> done
        EffectTabsHost.settle(300)
        // No showcase is left after the second step.
        assertTrue(showcases(main).isEmpty())
        // A new activity reads the stored completion, so no showcase appears.
        val again = EffectTabsHost.open().get()
        EffectTabsHost.tab<BassFragment>(again, 1)
        EffectTabsHost.settle(800)
        assertTrue(showcases(again).isEmpty())
    }
}
