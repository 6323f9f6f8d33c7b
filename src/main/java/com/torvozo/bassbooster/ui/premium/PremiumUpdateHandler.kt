package com.torvozo.bassbooster.ui.premium

import com.syrario.ProductInfo
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.ui.premium.constants.BillingState
import com.torvozo.bassbooster.ui.premium.constants.BillingSuccess
import com.torvozo.bassbooster.ui.premium.constants.ItemAlreadyOwned
import com.torvozo.bassbooster.ui.premium.dialog.DialogErrorPremium

/**
 * One callback type serves three streams, chosen by kind. 0 expects a product list, 1 a
 * BillingState (anything else is ignored), and any other kind a purchase list. The list casts are
 * unchecked, so a value of the wrong type fails with ClassCastException.
 */
class PremiumUpdateHandler(
    private val activity: PremiumActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<ProductInfo>
                val binding = activity.binding
                binding.layoutLoading.hide()
                if (list.isEmpty()) {
                    binding.lnVip.hide()
                    binding.layoutBottom.hide()
                    binding.layoutError.show()
                    binding.lnLabel.hide()
                } else {
                    binding.lnVip.show()
                    binding.layoutError.hide()
                    binding.lnLabel.show()
                    // The bottom purchase bar is shown only to users who are not premium. For
                    // premium users it keeps whatever visibility it already had.
                    if (!activity.sharePref.isPremium()) {
                        binding.layoutBottom.show()
                    }
                }
                // Price lookups run even on an empty list. A product missing from the list leaves
                // its label's text unchanged.
                list.find { it.productId == "premium_user_year" }?.let {
                    binding.tvPriceYearly.text =
                        activity.getString(R.string.premium_btn_price_1, it.price)
                }
                list.find { it.productId == "premium_user_monthly" }?.let {
                    binding.tvPriceMonthly.text =
                        activity.getString(R.string.premium_btn_price, it.price)
                }
                list.find { it.productId == "remove_ads_lifetime" }?.let {
                    binding.tvPriceLifetime.text = it.price
                }
            }

            1 -> {
                // Anything else is the cleared status a screen opens with (BillingViewModel): ignored.
                val state = value as? BillingState ?: return
                // Already-owned counts as success, so buying an owned item unlocks VIP instead of
                // opening the error dialog.
                if (state is BillingSuccess || state == ItemAlreadyOwned) {
                    activity.updateVipState(true)
                } else {
                    val dialogError = DialogErrorPremium()
                    dialogError.show(activity.supportFragmentManager, "DialogErrorPremium")
                }
            }

            else -> {
                val purchases = value as List<*>
                activity.updateVipState(purchases.isNotEmpty())
            }
        }
    }
}
