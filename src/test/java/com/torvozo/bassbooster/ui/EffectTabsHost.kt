/*
 * Shared helper for the tab tests. open installs the manifest providers and builds MainActivity.
 * tab selects a TabLayout tab and fetches the page fragment by its tag. settle runs the main
 * looper in 50 ms steps against real time, so posted and background work can finish. Callers open
 * before they call tab, and call settle after any action whose result arrives later.
 */
package com.torvozo.bassbooster.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torvozo.bassbooster.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.ManifestProviders

/** Opens MainActivity as the launcher's route does and reaches its effect tabs (tests' helper). */
object EffectTabsHost {
    /**
     * Read again on each use, so it always shadows the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    fun open(): ActivityController<MainActivity> {
        // Must run before the activity is built.
        ManifestProviders.install()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
    }

    /** Selects tab [index] as the user does and returns its fragment. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> tab(main: MainActivity, index: Int): T {
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(index)!!.select()
        settle()
        // "f" plus the position is the tag ViewPager2's FragmentStateAdapter gives its page
        // fragments by default. The unchecked cast fails with ClassCastException if the caller
        // asks for the wrong T.
        return main.supportFragmentManager.findFragmentByTag("f$index") as T
    }

    /** Runs the main looper in step with the clock, so posted and background (IO) work completes. */
    fun settle(millis: Long = 1000) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            // Each pass moves the looper clock 50 ms but sleeps only 20 ms of real time, so looper
            // time runs ahead of the wall clock. settle(1000) makes at most about 50 passes, which
            // is roughly 2.5 s of looper time.
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
