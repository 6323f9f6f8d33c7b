/*
 * Feeds captured audio through ShadowCapturingVisualizer into the app and checks two consumers.
 * One is the bass fragment's side visualizers together with VisualizerManager's bands. The other
 * is the libGDX visualizer fragment that the volume tab hosts while the edges glow setting is on.
 * ShadowCapturingVisualizer.playing picks what each capture returns, and play() advances the main
 * looper in real time so captures and renders happen. Because the libGDX app draws on its own
 * thread, checks wait for frames before reading the sprite batch's counters, and one value is read
 * on that thread with betweenFrames.
 */
package com.torvozo.bassbooster.ui.visualizer

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import com.badlogic.gdx.Gdx
import com.google.android.material.tabs.TabLayout
import com.hoangdz.libgdx_common.components.GdxApp
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.bass.BassFragment
import com.torvozo.bassbooster.ui.setting.SettingActivity
import com.torvozo.bassbooster.ui.volume.VolumeFragment
import com.torvozo.bassbooster.utils.EvenEdgeLighting
import java.time.Duration
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.AppTestRunner
import start.ShadowCapturingVisualizer
import start.ShadowCapturingVisualizer.ToneCapture

/** The audio feed from the Visualizer to the bass side visualizers and the bands, and the libGDX visualizer's host. */
@RunWith(AppTestRunner::class)
class VisualizerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun grantRecordAudio() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    @After
    fun quiet() {
        // These are static, so without this reset a tone or the glow setting would carry into the
        // next test.
        ShadowCapturingVisualizer.playing = null
        EvenEdgeLighting.isEnabled = false
        EvenEdgeLighting.hasChanged = false
    }

    /** Runs the main looper with the clock for [ms]; the visualizer captures 20 times a second meanwhile. */
    private fun play(ms: Long) = repeat((ms / 50).toInt()) {
        Thread.sleep(50)
        looper.idleFor(Duration.ofMillis(50))
    }

    /**
     * Builds and shows MainActivity, selects the tab and idles, so the tab's fragment exists
     * before a test looks it up by tag.
     */
    private fun mainOnTab(tab: Int): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        it.get().findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        looper.idle()
    }

    /** Reads [value] on the libGDX app's loop thread, between two frames. */
    private fun <T : Any> betweenFrames(value: () -> T): T =
        ArrayBlockingQueue<T>(1).also { Gdx.app.postRunnable { it.add(value()) } }.poll(5, TimeUnit.SECONDS)!!

    /** Settings' switch; it starts on (the flag's default), so turning it on is off and on again. */
    private fun edgesGlow(on: Boolean) {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val switch = settings.get().findViewById<CompoundButton>(R.id.switch_visualizer)
        // If the switch already shows the wanted state it is clicked once first, so the final
        // click always reaches that state through a real change. For example, wanting on while it
        // is on gives off, then on.
        if (switch.isChecked == on) switch.performClick()
        switch.performClick()
        assertEquals(on, switch.isChecked)
        settings.pause().stop().destroy()
    }

    @Test
    fun musicMovesTheBassSideVisualizersAndTheBands() {
        val main = mainOnTab(1)
        val bass = main.get().supportFragmentManager.findFragmentByTag("f1") as BassFragment
        val left = bass.binding.leftVisualizer.binding.bassView
        val right = bass.binding.rightVisualizer.binding.bassView
        // Before any tone the capture is silent, so both the bass level and the lowest band read
        // exactly 0.
        play(300)
        assertEquals(0f, left.bass)
        assertEquals(0f, VisualizerManager.bands[0].magnitude)

        // The tones' frequencies decide which bands move: the asserts below expect bands 0 and 3
        // to rise and band 6 to stay at 0.
        ShadowCapturingVisualizer.playing = ToneCapture(60f, 1000f)
        play(300)
        // Both side views read the same bass value, so one feed drives both.
        assertTrue(left.bass > 0f && right.bass == left.bass)
        assertTrue(VisualizerManager.bands[0].magnitude > 0f && VisualizerManager.bands[3].magnitude > 0f)
        assertEquals(0f, VisualizerManager.bands[6].magnitude)
        main.pause().stop().destroy()
    }

    @Test
    fun edgesGlowHostsTheVisualizerInTheVolumeTabWhereItsAppDrawsTheBands() {
        edgesGlow(on = true)
        val main = mainOnTab(0)
        val volume = main.get().supportFragmentManager.findFragmentByTag("f0") as VolumeFragment
        val frame = volume.binding.flEdgeLighting
        assertEquals(View.VISIBLE, frame.visibility)
        val visualizer = volume.childFragmentManager.findFragmentById(frame.id) as VisualizerFragment
        // totalRenderCalls and maxSpritesInBatch are libGDX SpriteBatch counters that the drawing
        // thread updates; the test only reads them and resets the maximum.
        val batch = (visualizer.gdxApp as GdxApp).drawingBatch.spriteBatch()
        /** Plays on while the app draws at least 20 more batches, which it does only while it renders frames. */
        fun render() {
            // Waits for 20 more batches rather than a fixed time, because the frame rate depends
            // on the machine. play(100) is two 50 ms rounds, and the 20-second deadline turns a
            // stalled render into an assertion failure.
            val until = batch.totalRenderCalls + 20
            val deadline = System.currentTimeMillis() + 20_000
            while (batch.totalRenderCalls < until && System.currentTimeMillis() < deadline) play(100)
            assertTrue(batch.totalRenderCalls >= until)
        }
        render()
        // Silence: only the lights and the glow, at most two sprites (a colour's pair) a batch. Music: the circle's dots.
        batch.maxSpritesInBatch = 0
        render()
        // Exactly 2 in silence means the fullest batch held one colour's pair and nothing more.
        assertEquals(2, batch.maxSpritesInBatch)
        assertEquals(1f, betweenFrames { batch.color.a }) // the glow's alpha is not left on the shared batch
        // A third tone plus 200 ms of play before measuring lets the bands fill, so the circle's
        // dots are drawn and push a batch past 100 sprites.
        ShadowCapturingVisualizer.playing = ToneCapture(60f, 1000f, 5000f)
        play(200)
        render()
        assertTrue(batch.maxSpritesInBatch > 100)

        // The main screen is paused while Settings turns the glow off. It is then resumed so the
        // volume tab re-reads the setting, hides its frame and removes the hosted fragment.
        main.pause()
        edgesGlow(on = false)
        main.resume()
        looper.idle()
        assertEquals(View.GONE, frame.visibility)
        assertNull(volume.childFragmentManager.findFragmentById(frame.id))
        main.stop().destroy()
    }
}
