package com.torvozo.bassbooster.ui.file.selectaudio

import android.text.TextUtils
import android.view.View
import com.torvozo.bassbooster.common.dialog.SortFileDialog

/**
 * mode selects the action: 0 goes back, 1 clears edtSearch, and any other value opens the sort
 * dialog.
 */
class SelectAudioClickListener(private val activity: SelectAudioActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onActivityBackPressed()
            }
            1 -> {
                // setText notifies text watchers even when the text does not change, so an empty
                // field is left alone.
                if (!TextUtils.isEmpty(activity.binding.edtSearch.getText())) {
                    activity.binding.edtSearch.setText("")
                }
            }
            else -> {
                SortFileDialog().show(activity.supportFragmentManager, "SortFileDialog")
            }
        }
    }
}
