package com.torvozo.bassbooster.ui.notifydaily

import android.content.Context
import android.content.Intent
import com.torvozo.bassbooster.data.shared.SharePref
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives the daily alarm that AlarmHelper schedules and posts the reminder.
 */
@AndroidEntryPoint
class AlarmReceiver : Hilt_AlarmReceiver() {
    @Inject
    lateinit var sharePref: SharePref

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base injects on the first broadcast, so it runs before the fields are read.
        super.onReceive(context, intent)
        NotificationHelper(context).showDailyReminder()
    }
}
