/*
 * Walks the first-run path end to end, starting from whatever activity the manifest names as the
 * launcher. It follows each screen to the next by polling for the intent that screen starts and
 * building the activity from it. On the way it picks Spanish, checks the stored locale id and the
 * walkthrough's resource locale, and pages through the walkthrough. On the main screen it selects
 * each of the four tabs and checks the tab's fragment view exists. open() asserts that each
 * started intent targets the expected class, so a changed screen order fails at the step where it
 * diverges.
 */
package com.torvozo.bassbooster.ui.setting.languages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.walkthrough.WalkthroughActivity
import com.torvozo.bassbooster.utils.LanguageProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.ManifestProviders

/** First open: splash -> language (pick Spanish, Done) -> walkthrough (Next, Next, Start) -> main with its four tabs. */
@RunWith(AppTestRunner::class)
class FirstOpenPathTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Runs the main looper with the clock until the current screen starts the next one. */
    private fun next(): Intent {
        // Polls for up to 15 seconds of wall time, each round being 50 ms of sleep plus 50 ms of
        // looper time, since the splash moves on only after delays and loads. The first intent
        // recorded on the application shadow is returned and taken off its list.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            looper.idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
        }
        error("no screen started")
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        // Fails early when the started intent targets a different screen than expected; a null
        // component also throws here.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun firstOpenGoesThroughLanguageAndWalkthroughToMain() {
        ManifestProviders.install()
        // Starts from the manifest's launcher entry instead of naming a class, so the test follows
        // whatever screen the app really opens first.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()

        val language = open(OnboardingLanguageActivity::class.java, next())
        val rows = language.findViewById<RecyclerView>(R.id.rv_languages)
        val items = (rows.adapter as LanguagesAdapter).items
        assertEquals(0, items[0].id) // the device-default entry leads the list
        val spanish = items.indexOf(LanguageProvider.spanishContent)
        // indexOf gives -1 if the list lacks the Spanish entry, and
        // findViewHolderForAdapterPosition gives null for a row not laid out; either way the test
        // fails here.
        rows.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        language.findViewById<View>(R.id.btn_done).performClick()

        val walkthrough = open(WalkthroughActivity::class.java, next())
        // The choice is stored under locale_key as the entry's id; -1 is what the read returns
        // when nothing was stored.
        assertEquals(LanguageProvider.spanishContent.id, walkthrough.sharePref.sharedPreferences.getInt("locale_key", -1))
        // The walkthrough's own resources are already Spanish, so the choice is applied before the
        // next screen inflates.
        assertEquals("es", walkthrough.resources.configuration.locales[0].language)
        // Two Next clicks move the pager from page 0 to 1 to 2, each followed by idling so the
        // page change settles; Start must be visible on page 2.
        repeat(2) { walkthrough.findViewById<View>(R.id.next_button).performClick(); looper.idle() }
        assertEquals(2, walkthrough.findViewById<ViewPager2>(R.id.pager).currentItem)
        walkthrough.findViewById<View>(R.id.start_button).apply { assertEquals(View.VISIBLE, visibility) }.performClick()

        val main = open(MainActivity::class.java, next())
        // The first-open flag is read with a default of true, so false proves the walkthrough
        // stored it.
        assertFalse(walkthrough.sharePref.sharedPreferences.getBoolean(app.getString(R.string.is_open_first_app), true))
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(4, tabs.tabCount)
        for (i in 0 until 4) {
            tabs.getTabAt(i)!!.select()
            looper.idle()
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, here the
            // position, so f0 to f3 are the four tabs.
            assertNotNull(main.supportFragmentManager.findFragmentByTag("f$i")?.view)
        }
        // Selecting index 3 last leaves the pager on that page.
        assertEquals(3, main.findViewById<ViewPager2>(R.id.vp).currentItem)
    }
}
