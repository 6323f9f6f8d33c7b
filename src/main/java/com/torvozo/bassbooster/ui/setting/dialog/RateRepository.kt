package com.torvozo.bassbooster.ui.setting.dialog

import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.ui.MainViewModelTrigger
import java.util.Calendar
import javax.inject.Singleton

@Singleton
class RateRepository(private val sharePref: SharePref) {

    private val calendar: Calendar = Calendar.getInstance()


    /**
     * DAY_OF_YEAR is 1..366, so the default of 0 makes the first call return true before any
     * rating day is saved.
     */
    fun hasDayChanged(): Boolean {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

        val savedDay = sharePref.sharedPreferences.getLong("rating_setup_time", 0L)

        return today.toLong() != savedDay
    }

    fun saveRatingDay() {
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        sharePref.editor.putLong("rating_setup_time", day.toLong()).apply()
        // Listeners registered in the shared companion field are told after each save. Nothing is
        // called when the field is null.
        rateCallback?.invoke()
    }

    companion object {
        var rateCallback: MainViewModelTrigger? = null
    }
}
