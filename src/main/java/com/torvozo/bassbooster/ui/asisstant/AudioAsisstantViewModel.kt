/*
 * Both LiveData values are read from SharePref once, when the ViewModel is built, and survive
 * configuration changes with it. Writes go back in two ways: storeAssistantEnabled only persists
 * and leaves the LiveData to the caller, while saveTimeConfig sets the LiveData and then persists.
 */
package com.torvozo.bassbooster.ui.asisstant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the assistant's on/off state and the chosen time config, both stored in SharePref. The
 * on-state is SharePref.flag, which the launch screen clears with the reward window.
 */
@HiltViewModel
class AudioAsisstantViewModel @Inject constructor(
    private val sharePref: SharePref
) : ViewModel() {

    val assistantEnabled: MutableLiveData<Boolean> = MutableLiveData(sharePref.flag)

    /**
     * A config that was never saved reads as 0.
     */
    val selectedTimeConfig: MutableLiveData<Int> = MutableLiveData(
        sharePref.sharedPreferences.getInt(sharePref.context.getString(R.string.key_assistant_time_config), 0)
    )

    /**
     * Stores the state; the screen calls it for every change of assistantEnabled.
     */
    fun storeAssistantEnabled(enabled: Boolean) {
        sharePref.flag = enabled
    }

    fun saveTimeConfig(id: Int) {
        selectedTimeConfig.value = id
        // apply writes to disk in the background, so the LiveData holds the new id first.
        sharePref.editor.putInt(sharePref.context.getString(R.string.key_assistant_time_config), id).apply()
    }
}
