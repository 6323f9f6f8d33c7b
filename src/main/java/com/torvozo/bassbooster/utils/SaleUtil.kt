package com.torvozo.bassbooster.utils

import android.util.Log
import android.widget.TextView
import com.torvozo.bassbooster.data.shared.SharePref
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class SaleUtil(
    val sharePref: SharePref
) {
    fun showSaleCountdown(timerView: TextView) {
        Log.d("ahsgd", "checkSale: ${shouldStartWeeklySale()}")
        // "No Discount" matches no branch, so no countdown starts.
        when (getCurrentSaleType()) {
            "Yearly Discount" -> startCountdown(24 * 60 * 60 * 1000L, timerView) // 24 hours
            "middle_of_month" -> startCountdown(
                3 * 24 * 60 * 60 * 1000L,
                timerView
            ) // 3 days
            "end_of_month" -> startCountdown(
                3 * 24 * 60 * 60 * 1000L,
                timerView
            ) // 3 days
            "weekly_of_month" -> {
                Log.d("ahsg", "checkSale: ")
                val currentTime = Calendar.getInstance().timeInMillis
                // With the -1 defaults, a never-stored window fails the active check below, so a
                // new one opens now.
                val startTime =
                    sharePref.sharedPreferences.getLong(WEEKLY_SALE_START_TIME_KEY, -1L)
                val endTime =
                    sharePref.sharedPreferences.getLong(WEEKLY_SALE_END_TIME_KEY, -1L)

                // Update start and end time if it's a new sale day
                if (startTime <= currentTime && currentTime < endTime) {
                    // Sale still active
                } else {
                    // Opens a 24-hour window from now, e.g. start 1,000 gives end 86,401,000 ms.
                    sharePref.editor.putLong(WEEKLY_SALE_START_TIME_KEY, currentTime).apply()
                    sharePref.editor
                        .putLong(WEEKLY_SALE_END_TIME_KEY, currentTime + 24 * 60 * 60 * 1000L)
                        .apply()
                    sharePref.editor
                        .putLong(LAST_WEEKLY_SALE_DATE_KEY, currentTime) // Update last sale date
                        .apply()
                }
                startCountdown(24 * 60 * 60 * 1000L, timerView) // 24 hours
            }
        }
    }

    /**
     * Checks run in priority order: day equal to month (e.g. 3 March) beats mid-month and
     * month-end, which beat the weekly sale.
     */
    fun getCurrentSaleType(): String {
        val calendar = Calendar.getInstance()
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so +1 gives 1–12 to compare with the day.
        val monthOfYear = calendar.get(Calendar.MONTH) + 1
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Check if the day of the month equals the month number
        if (dayOfMonth == monthOfYear) {
            return "Yearly Discount"
        }

        // Check if it's the middle of the month sale (14th-16th)
        if (dayOfMonth in 14..16) {
            return "middle_of_month"
        }

        // Check if it's the end of the month sale (last 3 days)
        if (dayOfMonth in (maxDayOfMonth - 2)..maxDayOfMonth) {
            return "end_of_month"
        }

        // Check if it's a weekly sale day
        if (shouldStartWeeklySale()) {
            return "weekly_of_month"
        }

        return "No Discount"
    }

    fun startCountdown(duration: Long, timerView: TextView) {
        // Runs on the main dispatcher because the loop writes to timerView.
        // It runs in the scope of the screen that shows timerView, so it ends with that screen.
        timerView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val calendar = Calendar.getInstance()
            val endTime = Calendar.getInstance()

            // Set the end time depending on the sale type
            endTime.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)

                // Get the maximum day of the current month
                val maxDayOfMonth = getActualMaximum(Calendar.DAY_OF_MONTH)


                // Get the type of sale
                val saleType = getCurrentSaleType()

                when (saleType) {
                    "middle_of_month" -> {
                        // Set end time to the 17th at 00:00
                        set(Calendar.DAY_OF_MONTH, 16)
                        add(Calendar.DAY_OF_MONTH, 1) // Move to the 17th
                    }

                    "end_of_month" -> {
                        // Set end time to the 1st of the next month at 00:00
                        set(Calendar.DAY_OF_MONTH, maxDayOfMonth)
                        // add rolls over the month boundary, e.g. 31 January + 1 gives 1 February,
                        // and December moves into the next year.
                        add(Calendar.DAY_OF_MONTH, 1) // Move to the 1st of the next month
                    }

                    else -> {
                        // If neither, use the provided duration
                        add(Calendar.HOUR_OF_DAY, duration.toInt() / 3600 / 1000)
                    }
                }
            }

            val endMillis = endTime.timeInMillis
            // Measured once; the loop then subtracts one second per tick instead of rereading the
            // clock.
            var timeLeft = endMillis - calendar.timeInMillis // Calculate time remaining

            // Countdown loop
            while (timeLeft > 0) {
                // Hours are not wrapped at 24, so from 14th 00:00 the mid-month countdown starts
                // at 72:00:00.
                val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
                val minutes = (TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60)
                val seconds = (TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60)

                // Update the TextView with formatted time
                timerView.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)

                // Wait for 1 second and recalculate time remaining
                delay(1000L)
                timeLeft -= 1000L
            }

            // Discount period is over
            println("Discount period ended.")
        }
    }


    /**
     * True while a stored window is active, when no start date is stored, or on every seventh day
     * after the start date if the last sale began over 7 days earlier.
     */
    fun shouldStartWeeklySale(): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val startTime = sharePref.sharedPreferences.getLong(WEEKLY_SALE_START_TIME_KEY, -1L)
        val endTime = sharePref.sharedPreferences.getLong(WEEKLY_SALE_END_TIME_KEY, -1L)


        // Check if current time is within sale period
        if (startTime <= currentTime && currentTime < endTime) {
            return true // Sale is active
        }

        // Check if the next sale should start
        val lastSaleDate = sharePref.sharedPreferences.getLong(LAST_WEEKLY_SALE_DATE_KEY, -1L)
        val startDate =
            sharePref.sharedPreferences.getLong(START_DATE_KEY, -1L) // Stored start date

        // Calculate days since the start date
        val daysSinceStart = (currentTime - startDate) / (24 * 60 * 60 * 1000)

        // Without a stored start date a sale can start right away
        if (startDate == -1L) {
            return true
        }

        // Check if today is a multiple of 7 days after the start date
        if (daysSinceStart % 7 == 0L) {
            // Start the next sale only if the last one was more than 7 days ago
            if (lastSaleDate == -1L || (currentTime - lastSaleDate) > 7 * 24 * 60 * 60 * 1000) {
                return true
            }
        }

        return false // No sale needed
    }

    companion object {
        /**
         * These are persisted preference keys; renaming one loses the saved value.
         */
        const val WEEKLY_SALE_START_TIME_KEY = "WEEKLY_SALE_START_TIME_KEY"
        const val WEEKLY_SALE_END_TIME_KEY = "WEEKLY_SALE_END_TIME_KEY"
        const val LAST_WEEKLY_SALE_DATE_KEY = "LAST_WEEKLY_SALE_DATE_KEY"
        const val START_DATE_KEY = "START_DATE_KEY"
    }
}
