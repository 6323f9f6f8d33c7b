package com.torvozo.bassbooster.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.torvozo.bassbooster.R

/**
 * Process-wide mutable state held only in memory; every value returns to its default on a new
 * process.
 */
object Common {
    var isTabChanged: Boolean = false
    /** Set when the sale screen opens from the main banner; Main hides the banner on return. */
    var hideSaleBanner: Boolean = false
    /** The same flag as hideSaleBanner, under the name its writer uses. */
    var isShowSale: Boolean by ::hideSaleBanner
    var premiumOpened: Boolean = false
    /** Tab changes since the last rate prompt (MainActivity); the rate dialog resets it. */
    var counter: Int = 0

    /**
     * Lets the user send an email through an email app; a toast tells when there is none.
     */
    fun shareEmail(activity: Activity, recipient: String, subject: String, content: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A mailto: URI limits the handlers to email apps.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.title_send_email)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.msg_no_email), Toast.LENGTH_SHORT).show()
        }
    }
}
