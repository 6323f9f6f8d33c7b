/*
 * Handles the buttons of DialogPremiumFile. Type 0 sets Common.premiumOpened, launches
 * PremiumActivity and dismisses. Other types set isUnlockPending and load a reward through the
 * dialog's rewardHelper, leaving the dialog open.
 */
package com.torvozo.bassbooster.ui.file.dialog

import android.view.View
import com.torvozo.bassbooster.ui.premium.PremiumActivity
import com.torvozo.bassbooster.utils.Common

class PremiumFileClickListener(
    val dialog: DialogPremiumFile,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                Common.premiumOpened = true
                dialog.startActivity(PremiumActivity.createIntent(dialog.requireContext(), false))
                dialog.dismiss()
            }
            else -> {
                dialog.isUnlockPending = true
                dialog.rewardHelper.load()
            }
        }
    }
}
