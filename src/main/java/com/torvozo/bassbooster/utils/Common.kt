package com.torvozo.bassbooster.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.torvozo.bassbooster.R

/**
 * Process-wide mutable state held only in memory; every value returns to its default on a new
 * process.
 */
object Common {
    var isShowSale: Boolean = false
    var isTabChanged: Boolean = false
    var hideSaleBanner: Boolean = false
    var premiumOpened: Boolean = false
    var counter: Int = 0
    var tabChangeCount: Int = 0

    /**
     * Opens this app's page in the store app (the market handler of the device: Google Play, or
     * AppGallery on Huawei devices), or in the browser when no store app is installed.
     */
    fun startHuaWeiMarket(context: Context) {
        val packageName = context.packageName
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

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
