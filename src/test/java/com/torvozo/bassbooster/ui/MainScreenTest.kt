package com.torvozo.bassbooster.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.music.AudioBottomSheetDialog
import com.torvozo.bassbooster.ui.sale.SaleActivity
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity
import com.torvozo.bassbooster.utils.Common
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.AppTestRunner
import start.ManifestProviders
import start.MusicAppControllerShadow
import start.MusicAppStandIn
import start.NotificationListenerGrant

/** The main screen as a returning user meets it: controller bar, music-app picker, sale banner, tutorial, rate prompt. */
@RunWith(AppTestRunner::class)
@Config(shadows = [MusicAppControllerShadow::class])
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built over the same application, so it reads the preferences the activity writes.
     */
    private val sharePref = SharePref(app)
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        ManifestProviders.install()
        // Common.counter belongs to the process, not to one activity, so it is cleared here. The
        // rate-dialog test needs it to start at zero.
        Common.counter = 0
    }

    private fun open(): MainActivity {
        // The controller is kept so later steps can drive the activity's lifecycle, as the sale
        // test does with pause and resume.
        controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup()
        settle()
        return controller.get()
    }

    /** Runs the main looper with the clock until [done] holds (delayed refreshes, IO work of the screen). */
    private fun settle(done: () -> Boolean = { false }) {
        // The limit is three seconds. If the condition never holds, the loop ends without failing,
        // and the assertion that follows reports the failure.
        val deadline = System.currentTimeMillis() + 3_000
        do {
            // Looper time moves 100 ms per pass while real time moves about 20 ms, so delayed
            // refreshes fire sooner than they would on the wall clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * Pops the next activity intent recorded by the shadow application. The !! fails the test when
     * the screen started nothing.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity!!

    @Test
    fun barShowsThePlayingAppAndItsControlsReachTheSession() {
        NotificationListenerGrant.grant()
        MusicAppStandIn.install(play = true)
        val main = open()
        val bar = main.binding
        assertEquals("First Song", bar.tvSong.text.toString())
        assertEquals(MusicAppStandIn.ARTIST, bar.tvArtist.text.toString())
        // vAction is hidden while a session plays; the next test shows it visible when nothing is
        // selected.
        assertEquals(View.GONE, bar.vAction.visibility)
        assertTrue(bar.ivPlayPause.isActivated)
        // The session has no artwork: the cover of the app's notification stands in.
        val cover = Color.rgb(0x2E, 0x9E, 0x5B)
        // Waits until the preview drawable is a bitmap whose top-left pixel is the cover colour.
        // The as? casts let the polling go on while the drawable is still of another kind.
        settle { (bar.ivPreview.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0) == cover }
        assertEquals(cover, (bar.ivPreview.drawable as BitmapDrawable).bitmap.getPixel(0, 0))

        bar.ivPlayPause.performClick()
        settle { !bar.ivPlayPause.isActivated }
        assertFalse(bar.ivPlayPause.isActivated)
        bar.ivPlayPause.performClick()
        settle { bar.ivPlayPause.isActivated }
        bar.ivActionSale.performClick()
        settle { bar.tvSong.text == "Second Song" }
        assertEquals("Second Song", bar.tvSong.text.toString())
        bar.ivCloseBgSaleMain.performClick()
        settle { bar.tvSong.text == "First Song" }
        assertEquals("First Song", bar.tvSong.text.toString())
        // Comparing the whole list checks the order and also that no extra command reached the
        // session.
        assertEquals(listOf("pause", "play", "next", "previous"), MusicAppStandIn.commands)
    }

    @Test
    fun pickingAMusicAppRefreshesMainWhichThenOpensIt() {
        NotificationListenerGrant.grant()
        MusicAppStandIn.install(play = false)
        val main = open()
        assertEquals(app.getString(R.string.no_current_selection), main.binding.tvSong.text.toString())
        assertEquals(View.VISIBLE, main.binding.vAction.visibility)

        main.binding.ivEdgeLighting.performClick()
        // The sheet's tag is its class's simple name. Waiting for its view means the dialog
        // fragment has created its content.
        settle { main.supportFragmentManager.findFragmentByTag(AudioBottomSheetDialog::class.simpleName)?.view != null }
        val sheet = main.supportFragmentManager.findFragmentByTag(AudioBottomSheetDialog::class.simpleName)!!
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvAppMusic)
        // RecyclerView binds rows only after layout, so the loop waits until position 0 has a view
        // holder.
        settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()

        // The picked package is stored under audioPlaying, and the refreshed screen then switches
        // to the empty-controller view.
        assertEquals(MusicAppStandIn.PACKAGE, sharePref.audioPlaying)
        assertEquals(View.GONE, main.binding.vAction.visibility)
        assertEquals(View.VISIBLE, main.binding.vEmptyController.visibility)
        main.binding.vEmptyController.performClick()
        // Tapping the empty controller launches the chosen app; only the package of the component
        // is checked.
        assertEquals(MusicAppStandIn.PACKAGE, nextStarted().component!!.packageName)

        MusicAppStandIn.play()
        settle { main.binding.tvSong.text == "First Song" }
        assertEquals("First Song", main.binding.tvSong.text.toString())
        assertEquals(View.GONE, main.binding.vEmptyController.visibility)
    }

    @Test
    fun saleBannerOpensTheSaleAndTheTutorialAndStaysHiddenForVip() {
        var main = open()
        val banner = main.binding.bgSaleMain
        assertEquals(View.VISIBLE, banner.root.visibility)

        // Tutorial: its trigger dims the screen and focuses the music-app button, which opens the picker.
        banner.vActionSaleMain.performClick()
        // The trigger shows contentMain as a dimming layer; it goes back to GONE when the tutorial
        // ends below.
        assertEquals(View.VISIBLE, main.binding.contentMain.root.visibility)
        // The showcase has a parent only while it is attached, so a non-null parent means it is
        // showing.
        val showcase = main.tutorialShowcaseView!!
        assertNotNull(showcase.parent)
        // btnSale is the focused button here, and tapping it opens the music-app picker sheet.
        main.binding.btnSale.performClick()
        settle { main.supportFragmentManager.findFragmentByTag(AudioBottomSheetDialog::class.simpleName) != null }
        assertNotNull(main.supportFragmentManager.findFragmentByTag(AudioBottomSheetDialog::class.simpleName))
        // Its text ends it (id 12): the screen is usable again and the tutorial is not shown twice.
        showcase.getChildAt(0).performClick()
        assertNull(showcase.parent)
        assertEquals(View.GONE, main.binding.contentMain.root.visibility)
        // The default of false makes the check fail if the flag was never written.
        assertTrue(sharePref.preferences.getBoolean(app.getString(R.string.setting_show_tutorial_audio), false))

        // The banner opens the sale screen and is gone when the user comes back.
        banner.root.performClick()
        val sale = nextStarted()
        assertEquals(SaleActivity::class.java.name, sale.component!!.className)
        // The default of true makes the check fail unless the extra was put as false.
        assertFalse(sale.getBooleanExtra("sale_screen", true))
        // Pausing and resuming makes the screen check the banner again, and it must now be gone.
        controller.pause().resume()
        assertEquals(View.GONE, banner.root.visibility)

        // A VIP sees no banner.
        sharePref.editor.putBoolean(app.getString(R.string.connect_vip), true).commit()
        // open builds a second activity and replaces controller.
        main = open()
        assertEquals(View.GONE, main.binding.bgSaleMain.root.visibility)
    }

    /**
     * Moving the pager to 1 and then 2 counts as two tab changes. The method returns the
     * RateUsDialog the screen added, or null if it added none.
     */
    private fun rateDialogAfterTwoTabChanges(main: MainActivity): RateUsDialog? {
        main.binding.vp.currentItem = 1
        main.binding.vp.currentItem = 2
        settle()
        return main.supportFragmentManager.fragments.filterIsInstance<RateUsDialog>().firstOrNull()
    }

    /** Another day, the app started again: the saved rating day is no longer today and the tab changes count anew. */
    private fun nextDay() {
        // Removing the saved rating day and zeroing the counter stands in for a new day and a
        // fresh start.
        sharePref.editor.remove("rating_setup_time").commit()
        Common.counter = 0
    }

    @Test
    fun rateDialogShowsOnceADayLeadsLowRatingsToFeedbackAndStopsOnceRated() {
        val main = open()
        // The dialog is skipped on the first day.
        rateDialogAfterTwoTabChanges(main)!!.binding.btnSkip.performClick()
        settle()
        // Back to tab 0 so that the helper's moves to 1 and 2 each change the page.
        main.binding.vp.currentItem = 0
        assertNull("not again the day it was skipped", rateDialogAfterTwoTabChanges(main))

        nextDay()
        main.binding.vp.currentItem = 0
        val low = rateDialogAfterTwoTabChanges(main)!!
        // Two stars counts as a low rating: FeedBackActivity opens and is_rate stays false.
        low.binding.ratingBar.setRating(2f)
        low.binding.btnRate.performClick()
        settle()
        assertEquals(FeedBackActivity::class.java.name, nextStarted().component!!.className)
        assertFalse(sharePref.preferences.getBoolean("is_rate", false))
        main.binding.vp.currentItem = 0
        assertNull("not again the day of a low rating", rateDialogAfterTwoTabChanges(main))

        nextDay()
        main.binding.vp.currentItem = 0
        val high = rateDialogAfterTwoTabChanges(main)!!
        high.binding.ratingBar.setRating(5f)
        high.binding.btnRate.performClick()
        settle()
        assertTrue(sharePref.preferences.getBoolean("is_rate", false))
        assertTrue(nextStarted().data.toString().startsWith("market://details?id="))

        nextDay()
        main.binding.vp.currentItem = 0
        // Once the app is rated, the dialog stays away even on a new day.
        assertNull(rateDialogAfterTwoTabChanges(main))
    }
}
