/*
 * Drives the premium screen under Robolectric against a billing client whose products and
 * purchases come only from addTestProduct and addTestPurchase in each test. The billing data and
 * manifest providers are reset before each test, and the billing data is cleared again afterwards.
 * Each test opens the screen with open() and polls with waitUntil, because billing answers partly
 * off the main thread. It then checks which of the error, loading, plan and bottom layouts are
 * visible and what the preference store says about VIP. The cases are a retry after an empty
 * catalogue, a purchase that ends unpaid, and an owned purchase gained and then lost.
 */
package com.torvozo.bassbooster.ui.premium

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.ManifestProviders

/** The premium screen against the billing stand-in: products and purchases only from the test's own calls. */
@RunWith(AppTestRunner::class)
class PremiumScreenTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Reads the app's preference store through the Hilt entry point so the tests can check the VIP
     * flags the screen sets.
     */
    private val sharePref = EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java).getSharePref()

    @Before
    fun setUp() {
        // The billing test data is held on BillingClient itself rather than on an instance, so it
        // is emptied both before and after each test.
        BillingClient.clearTestData()
        ManifestProviders.install()
    }

    @After
    fun tearDown() = BillingClient.clearTestData()

    /** Runs the main looper with the clock (billing answers partly from IO threads) until [done] holds. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // Uses a 10-second wall-clock deadline. Each round advances the looper clock by 50 ms and
        // then sleeps 20 ms of real time so IO threads can post their answers, which gives at most
        // about 500 rounds before error() names the condition that never held.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // idleFor moves the paused looper's clock forward, so delayed posts from the screen
            // run too, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out: $what")
    }

    private fun open(): PremiumActivity =
        Robolectric.buildActivity(PremiumActivity::class.java, PremiumActivity.createIntent(app, false)).setup().get()

    private fun PremiumActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Looks up the screen's error dialog by its fragment tag; null means no dialog is showing.
     */
    private fun PremiumActivity.errorDialog() = supportFragmentManager.findFragmentByTag("DialogErrorPremium")

    @Test
    fun withoutProductsTheErrorLayoutShowsAndRetryLoadsTheAddedProducts() {
        // No products have been added, so loading the plans fails and the screen settles on the
        // error layout.
        val premium = open()
        waitUntil("error layout") { premium.shown(R.id.layout_error) }
        assertFalse(premium.shown(R.id.ln_vip))
        assertFalse(premium.shown(R.id.layout_loading))

        // Products are added only after the failure, so the plans can come only from the retry
        // click below.
        BillingClient.addTestProduct(ProductDetails(
            """{"productId":"remove_ads_lifetime","type":"inapp","oneTimePurchaseOfferDetails":{"formattedPrice":"$4.99"}}"""))
        // The yearly offer's first pricing phase is free (0 micros) and the second is 19990000
        // micros, that is 19.99. The yearly label asserted below carries the paid phase's
        // formatted price.
        BillingClient.addTestProduct(ProductDetails(
            """{"productId":"premium_user_year","type":"subs","subscriptionOfferDetails":[{"offerIdToken":"year-offer",
               "pricingPhases":[{"formattedPrice":"Free","priceAmountMicros":0},{"formattedPrice":"$19.99","priceAmountMicros":19990000}]}]}"""))
        premium.findViewById<View>(R.id.btn_retry).performClick()
        waitUntil("plans") { premium.shown(R.id.ln_vip) }
        assertFalse(premium.shown(R.id.layout_error))
        assertTrue(premium.shown(R.id.layout_bottom))
        assertEquals("$4.99", premium.binding.tvPriceLifetime.text.toString())
        assertEquals(premium.getString(R.string.premium_btn_price_1, "$19.99"), premium.binding.tvPriceYearly.text.toString())
    }

    @Test
    fun aPurchaseAnswersUnpaidWithTheErrorDialogOnceAndTheUserStaysNotVip() {
        // Only the lifetime product exists and no purchase is added, so buying it ends without a
        // paid purchase and the screen answers with its error dialog.
        BillingClient.addTestProduct(ProductDetails(
            """{"productId":"remove_ads_lifetime","type":"inapp","oneTimePurchaseOfferDetails":{"formattedPrice":"$4.99"}}"""))
        val premium = open()
        waitUntil("plans") { premium.shown(R.id.ln_vip) }
        premium.findViewById<View>(R.id.lifetime_plan).performClick()
        premium.findViewById<View>(R.id.btn_continue).performClick()
        waitUntil("error dialog") { premium.errorDialog() != null }
        // Both VIP effects stay off: the disabled flag is false and ads remain locked.
        assertFalse(sharePref.getFlagDisabled())
        assertFalse(app.adsSharedPref.isAdsUnlocked)

        // The purchase status is shared: the next premium screen must not open with the old error.
        val again = open()
        // A second screen over the same app must load its plans without the dialog, so the failed
        // status has to be consumed once it has been shown.
        waitUntil("plans") { again.shown(R.id.ln_vip) }
        assertNull(again.errorDialog())
    }

    @Test
    fun anOwnedPurchaseMakesTheUserVipAndItsRemovalUndoesThat() {
        // A purchaseState of 1 with acknowledged true is an owned purchase that needs no
        // acknowledging, so opening the screen alone should grant VIP.
        BillingClient.addTestPurchase(BillingClient.ProductType.INAPP, Purchase(
            """{"productId":"remove_ads_lifetime","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", ""))
        val premium = open()
        // VIP shows as three effects: the disabled flag, ads unlocked with premium set, and the
        // purchase bar hidden.
        waitUntil("VIP") { sharePref.getFlagDisabled() }
        assertTrue("ads hidden", app.adsSharedPref.isAdsUnlocked)
        assertTrue("sale offers hidden", sharePref.isPremium())
        assertFalse("no purchase bar", premium.shown(R.id.layout_bottom))

        // After the purchase is removed, tapping restore queries a store that now has nothing, so
        // VIP must be revoked rather than kept from the earlier answer.
        BillingClient.clearTestData()
        premium.findViewById<View>(R.id.tv_restore).performClick()
        waitUntil("not VIP") { !sharePref.getFlagDisabled() }
        assertFalse(app.adsSharedPref.isAdsUnlocked)
    }
}
