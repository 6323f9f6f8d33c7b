/*
 * Checks where the launch screen leads for a returning user: to the main screen after the splash
 * interstitial, to the offer of the day on a new day, and to the main screen even when the consent
 * update fails. Two tests look at work done at app start: the remote config defaults written to
 * the ads prefs, and the open-app ad replacing an ad that fails to show. launch() installs the
 * manifest providers, starts the launcher, and polls until the first screen it starts.
 */
package com.torvozo.bassbooster.ui.launch

import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.soldatia.ads.Configs
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.premium.PremiumActivity
import com.torvozo.bassbooster.ui.sale.SaleActivity
import com.torvozo.bassbooster.ui.setting.feedback.FeedBackActivity
import com.torvozo.bassbooster.utils.SaleUtil
import dagger.hilt.android.EntryPointAccessors
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.FreshProcess
import start.ManifestProviders

@RunWith(AppTestRunner::class)
class LaunchRoutingTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val sharePref = EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java).getSharePref()
    /**
     * Today in the same yyyy-MM-dd form that is stored under saveLastOpenDate.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().time)

    /** The prefs as the walkthrough's Start leaves them (AdapterItemClickListener kind 8). */
    private fun returningUser(lastOpenDate: String) {
        // Marks the walkthrough as done, so the launcher treats the user as a returning one.
        sharePref.editor.putBoolean(app.getString(R.string.is_open_first_app), false).apply()
        sharePref.editor.putString("saveLastOpenDate", lastOpenDate).apply()
    }

    /** Starts the launcher through the package's launch intent; returns the screen it starts (waits up to 15 s). */
    private fun launch(): String {
        ManifestProviders.install()
        // The same intent the home screen would use to open the app.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        // About 15 s: each round sleeps 50 ms of real time, then advances the looper clock by 50
        // ms.
        repeat(300) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Returns the first screen started, whatever it is, unlike started(), which skips
            // other classes.
            shadowOf(app).nextStartedActivity?.let { next: Intent -> return next.component!!.className }
        }
        error("the splash started no screen")
    }

    @Test
    fun returningUserOnTheSameDayGoesToMainAfterTheSplashInterstitial() {
        returningUser(today)
        Configs.lastInterstitialShowTime = 0L // as in a fresh process: no interstitial shown yet
        assertEquals(MainActivity::class.java.name, launch())
        // A show time above zero shows the interstitial ran before the main screen opened.
        assertTrue("splash interstitial shown and dismissed", Configs.lastInterstitialShowTime > 0L)
    }

    @Test
    fun returningNonVipUserOnANewDayGetsTheOfferOfTheDay() {
        // A last open date long past makes this launch a new day.
        returningUser("2000-01-01")
        // The expected screen depends on the current sale: "No Discount" leads to PremiumActivity,
        // any other sale to SaleActivity.
        val offer = if (SaleUtil(sharePref).getCurrentSaleType() == "No Discount") PremiumActivity::class.java else SaleActivity::class.java
        assertEquals(offer.name, launch())
        // The launch stores today as the last open date.
        assertEquals(today, sharePref.sharedPreferences.getString("saveLastOpenDate", null))
    }

    @Test
    fun aFailedConsentUpdateStillLeadsOn() {
        returningUser(today)
        // The next consent info update fails with this error.
        UserMessagingPlatform.nextInfoUpdateError = FormError("network error")
        assertEquals(MainActivity::class.java.name, launch())
        // The error is taken on use, so null shows the update was attempted before the main screen
        // opened.
        assertNull(UserMessagingPlatform.nextInfoUpdateError)
    }

    @Test
    fun appStartAppliesTheRemoteConfigDefaultsToTheAdsPrefs() {
        // Runs the app start work posted to the main looper, including applying the defaults.
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = app.adsSharedPref.sharedPrefs
        // The stored defaults, read back from the ads prefs.
        assertEquals(2, prefs.getInt("MAX_NATIVE_LOAD_ONE_TIME", -1))
        assertEquals("""{ "Active": true , "Time": 300000 }""", prefs.getString("open_splash_when_close_app", null))
    }

    @Test
    fun anOpenAppAdThatFailsToShowOnForegroundIsReplacedByAFreshOne() {
        // Starts from a reset state with both ad show times at zero, so no cooldown from another
        // test blocks the show.
        FreshProcess.reset()
        ManifestProviders.install()
        Configs.lastInterstitialShowTime = 0L
        Configs.lastAdShownTime = 0L
        val manager = app.adOpenManager
        // Reads the manager's private appOpenAd field by reflection, since it has no getter.
        fun heldAd() = manager.javaClass.getDeclaredField("appOpenAd").apply { isAccessible = true }.get(manager)
        manager.load()
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded ad that will fail to show.
        val failing = heldAd()!!
        AppOpenAd.nextShowError = AdError()
        // Resuming any activity brings the app to the foreground, which triggers the open-app ad.
        Robolectric.buildActivity(FeedBackActivity::class.java).setup() // the app comes to the foreground
        shadowOf(Looper.getMainLooper()).idle()
        // The show error is taken on use, so null proves a show was attempted.
        assertNull("the held ad was shown", AppOpenAd.nextShowError)
        assertNotNull(heldAd())
        // The failed ad is replaced by a new instance rather than kept.
        assertNotSame("a fresh ad in place of the one that failed", failing, heldAd())
    }
}
