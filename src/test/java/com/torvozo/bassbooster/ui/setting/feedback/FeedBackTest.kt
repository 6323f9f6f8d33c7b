/*
 * Tests the feedback screen. An empty message shows a toast and starts nothing, while a filled one
 * starts a chooser that wraps a mailto send intent. Both tests read their results from
 * Robolectric's shadows, meaning the latest toast and the activity's next started intent, so no
 * mail app is involved.
 */
package com.torvozo.bassbooster.ui.setting.feedback

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.torvozo.bassbooster.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class FeedBackTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): FeedBackActivity =
        Robolectric.buildActivity(FeedBackActivity::class.java, Intent(app, FeedBackActivity::class.java)).setup().get()

    @Test
    fun sendingEmptyFeedbackAsksForTextAndOpensNoMail() {
        val feedback = open()
        feedback.findViewById<View>(R.id.btn_send_feedback).performClick()
        // Drains the main looper so a posted toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.msg_please_enter), ShadowToast.getTextOfLatestToast())
        // nextStartedActivity is null because the screen launched nothing.
        assertNull(shadowOf(feedback).nextStartedActivity)
    }

    @Test
    fun sendingFeedbackOpensTheMailChooserAndBackLeaves() {
        val feedback = open()
        feedback.findViewById<EditText>(R.id.edt_feed_back).setText("Bass is great")
        feedback.findViewById<View>(R.id.btn_send_feedback).performClick()
        // The chooser is read straight after the click without idling the looper, so the screen
        // has to start it during the click itself.
        val chooser = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // ACTION_SENDTO with a bare mailto: URI, with the recipient carried in EXTRA_EMAIL, offers
        // only mail apps.
        assertEquals("mailto:", mail.data.toString())
        assertArrayEquals(arrayOf(app.getString(R.string.company_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        // Also requires the company_email resource to look like an address.
        assertTrue(app.getString(R.string.company_email).contains("@"))
        assertEquals(app.getString(R.string.title_feedback, app.getString(R.string.app_name)), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Bass is great", mail.getStringExtra(Intent.EXTRA_TEXT))

        feedback.findViewById<View>(R.id.imv_back).performClick()
        // isFinishing turns true as soon as finish() is called, so no looper idle is needed.
        assertTrue(feedback.isFinishing)
    }
}
