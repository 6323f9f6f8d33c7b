/*
 * Checks the sale screen's purchase error path. The store is emptied before each test so buying
 * fails, and the test polls the main looper until the error dialog appears. It then opens a second
 * sale screen and expects it to start without the dialog, so the error state must be consumed when
 * shown and not replayed to the next screen.
 */
package com.torvozo.bassbooster.ui.sale

import android.content.Intent
import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.torvozo.bassbooster.R
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.ManifestProviders

@RunWith(AppTestRunner::class)
class SalePurchaseTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BillingClient.clearTestData() // the store has none of the sale's products
        ManifestProviders.install()
    }

    /**
     * Both screens opened here get the sale_screen extra set to false.
     */
    private fun open(): SaleActivity = Robolectric.buildActivity(
        SaleActivity::class.java, Intent(app, SaleActivity::class.java).putExtra("sale_screen", false)).setup().get()

    private fun SaleActivity.errorDialog() = supportFragmentManager.findFragmentByTag("DialogErrorPremium")

    @Test
    fun buyingAProductTheStoreLacksShowsTheErrorAndTheNextSaleScreenOpensWithoutIt() {
        val sale = open()
        // One second of looper time lets the screen finish loading before the check for no dialog,
        // so a later dialog can only come from the buy click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(sale.errorDialog())
        sale.findViewById<View>(R.id.btn_buy).performClick()
        // Polls for up to 10 seconds of wall time, sleeping 20 ms and advancing the looper 50 ms
        // each round, because the billing answer may arrive from another thread. check fails the
        // test with its message once the deadline passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (sale.errorDialog() == null) {
            check(System.currentTimeMillis() < deadline) { "no error dialog" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        val again = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(again.errorDialog())
    }
}
