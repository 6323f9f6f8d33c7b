package com.torvozo.bassbooster.ui.setting.dialog

import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.MainViewModelTrigger
import java.util.Calendar
import javax.inject.Singleton

@Singleton
class RateRepository(val sharedPref: SharePref) {

    private val calendar: Calendar = Calendar.getInstance()


    /**
     * The rate prompt may show once per day. DAY_OF_YEAR is 1..366, so the default of 0 makes the
     * first call return true before any rating day is saved.
     */
    fun canShowRate(): Boolean {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

        val savedDay = sharedPref.sharedPreferences.getLong("rating_setup_time", 0L)

        return today.toLong() != savedDay
    }

    fun saveRatingDay() {
        calendar.timeInMillis = System.currentTimeMillis()
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        sharedPref.editor.putLong("rating_setup_time", day.toLong()).apply()
    }

    /**
     * Asks the listener registered in the shared companion field to show the rate prompt.
     * Nothing is called when the field is null.
     */
    fun showRate() {
        rateCallback?.invoke()
    }

    companion object {
        var rateCallback: MainViewModelTrigger? = null
    }
}
