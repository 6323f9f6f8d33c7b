/*
 * Builds a broadcast PendingIntent for AlarmReceiver and registers it with AlarmManager as an
 * inexact daily repeat, starting at the next occurrence of 20:00. The AlarmManager is obtained
 * lazily, through ValueProvider, on first use.
 */
package com.torvozo.bassbooster.ui.notifydaily

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.runtime.factory.ValueProvider
import java.util.Calendar

/**
 * Schedules the daily reminder that AlarmReceiver posts.
 */
class AlarmHelper(val context: Context) {

    private val alarmManager: AlarmManager by lazy { ValueProvider(18, this).invoke() as AlarmManager }

    /**
     * While the check period has expired, the reminder is (re)scheduled once a day at
     * REMINDER_HOUR. The same request code replaces an earlier schedule instead of adding one.
     */
    fun scheduleDailyReminders(isExpired: Boolean) {
        // When the period has not expired, nothing is scheduled and an earlier schedule is left as
        // it is.
        if (!isExpired) {
            return
        }
        val intent = Intent(context, AlarmReceiver::class.java)
        // FLAG_IMMUTABLE is needed because Android 12 and later require every PendingIntent to
        // state its mutability.
        val pendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val trigger = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, REMINDER_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // A time already past today starts tomorrow.
            if (timeInMillis <= System.currentTimeMillis()) {
                // Example: called at 21:15, today's 20:00 is past, so the first reminder is at
                // 20:00 tomorrow; called at 19:00, it fires today. Exactly 20:00:00.000 also
                // counts as past.
                add(Calendar.DAY_OF_YEAR, 1)
            }
        }
        // An inexact repeat lets the system shift delivery to batch alarms, so the reminder comes
        // around that hour, not exactly on it; RTC_WAKEUP wakes the device for it.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, trigger.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent
        )
    }

    companion object {
        private const val REQUEST_CODE = 1001
        private const val REMINDER_HOUR = 20
    }
}
