/*
 * Reacts to the rate-dialog flag. True is first reset to false, so LiveData does not deliver it
 * again to a re-attached observer, and then RateUsDialog opens with value_setting=false; false
 * does nothing.
 */
package com.torvozo.bassbooster.ui

import android.util.Log
import androidx.core.os.bundleOf
import com.torvozo.bassbooster.ui.setting.dialog.RateUsDialog

class RateDialogObserver(val mainActivity: MainActivity) : (Boolean) -> Unit{
    override fun invoke(shouldShow: Boolean) {
        Log.d("hhhghghghgh", "initObserver: $shouldShow")
        if (shouldShow) {
            mainActivity.viewModel.showRateDialog.value = false
            val dialog = RateUsDialog()
            dialog.arguments = bundleOf("value_setting" to false)
            dialog.show(mainActivity.supportFragmentManager, "rate_dialog")
        }
        return Unit
    }
}
