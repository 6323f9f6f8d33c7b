/*
 * Turns billing callbacks into updates on a SaleActivity, using one handler class whose mode,
 * fixed at construction, decides how the untyped argument is read. Mode 0 reads it as a product
 * list and writes prices into the buy button and the second info line, choosing products by the
 * activity's current sale type. Mode 1 reads it as a billing state and either grants premium or
 * shows an error dialog. Any other mode reads it as a product list and sets the premium flag from
 * whether that list is empty.
 */
package com.torvozo.bassbooster.ui.sale

import com.syrario.ProductInfo
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.premium.constants.BillingState
import com.torvozo.bassbooster.ui.premium.constants.BillingSuccess
import com.torvozo.bassbooster.ui.premium.constants.ItemAlreadyOwned
import com.torvozo.bassbooster.ui.premium.dialog.DialogErrorPremium

/**
 * Implementing Function1 lets one instance be passed wherever a (Any?) -> Unit callback is
 * expected, and the activity reference is held for as long as the handler is.
 */
class SaleEventHandler(
    val activity: SaleActivity,
    val mode: Int
) : Function1<Any?, Unit> {
    /**
     * The caller must pass what the mode expects: a List<ProductInfo> for mode 0 and for every
     * mode other than 1, and any value for mode 1.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val products = p1 as List<ProductInfo>
                // Sale type decides which discounted and regular products are shown: the discounted
                // price on the buy button, the regular one on the second info line.
                when (activity.saleUtil.getCurrentSaleType()) {
                    "middle_of_month" -> {
                        // find returns the first product with that id or null, so if the list
                        // lacks premium_lifetime_discount_25 the let is skipped and btnBuy keeps
                        // its previous text.
                        val discounted =
                            products.find { it.productId == "premium_lifetime_discount_25" }
                        discounted?.let {
                            activity.binding.btnBuy.text = activity.getString(
                                R.string.lifetime_with_s,
                                it.price
                            )
                        }
                        val regular =
                            products.find { it.productId == "remove_ads_lifetime" }
                        regular?.let {
                            activity.binding.tvInfo2.text = activity.getString(
                                R.string.lifetime_with_s,
                                it.price
                            )
                        }
                    }
                    "weekly_of_month" -> {
                        // This sale type changes only the buy button, and tvInfo2 keeps whatever
                        // text it already had.
                        val weekly =
                            products.find { it.productId == "remove_ads_weekly" }
                        weekly?.let {
                            activity.binding.btnBuy.text = activity.getString(
                                R.string.continue_with_s,
                                it.price
                            )
                        }
                    }
                    "Yearly Discount" -> {
                        // Sale types are matched as exact, case-sensitive strings, and a type
                        // outside these four branches leaves both views untouched.
                        val discounted =
                            products.find { it.productId == "premium_yearly_discount_25" }
                        discounted?.let {
                            activity.binding.btnBuy.text = activity.getString(
                                R.string.yearly_with_s,
                                it.price
                            )
                        }
                        val regular =
                            products.find { it.productId == "premium_user_year" }
                        regular?.let {
                            activity.binding.tvInfo2.text = activity.getString(
                                R.string.yearly_with_s,
                                it.price
                            )
                        }
                    }
                    "end_of_month" -> {
                        val discounted =
                            products.find { it.productId == "premium_monthly_discount_25" }
                        discounted?.let {
                            activity.binding.btnBuy.text = activity.getString(
                                R.string.monthly_with_s,
                                it.price
                            )
                        }
                        val regular =
                            products.find { it.productId == "premium_user_monthly" }
                        regular?.let {
                            activity.binding.tvInfo2.text = activity.getString(
                                R.string.monthly_with_s,
                                it.price
                            )
                        }
                    }
                }

            }

            1 -> {
                // Anything else is the cleared status a screen opens with (BillingViewModel): ignored.
                val state = p1 as? BillingState ?: return
                // A BillingSuccess is matched by type, while ItemAlreadyOwned is matched by
                // equality as a single value; both set premium, and any other BillingState opens
                // the error dialog.
                return if (state is BillingSuccess || state == ItemAlreadyOwned) {
                    activity.setPremiumState(true)
                } else {
                    // A new dialog instance is created for each failing state and added under this
                    // tag.
                    DialogErrorPremium().show(activity.supportFragmentManager, "DialogErrorPremium")
                }

            }
            else -> {
                val productInfo = p1 as List<ProductInfo>
                // For example, an empty list gives setPremiumState(false), and a list with one or
                // more products gives true.
                activity.setPremiumState(productInfo.isNotEmpty())
            }


        }
    }

}
