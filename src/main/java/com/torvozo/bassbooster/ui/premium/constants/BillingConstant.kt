/*
 * Holds three fixed product ID lists: subscriptions, one-time in-app items and consumables. The
 * sale screen's discounted SKUs and the premium screen's price IDs match entries of the first two
 * lists.
 */
package com.torvozo.bassbooster.ui.premium.constants

class BillingConstant {

    companion object {

        val subscriptionProductIds = listOf(
            "premium_user_monthly",
            "premium_user_year",
            "premium_yearly_discount_25",
            "premium_monthly_discount_25",
            "remove_ads_weekly"
        )

        val inAppProductIds = listOf(
            "remove_ads_lifetime",
            "premium_lifetime_discount_25",
        )

        val consumableProductIds = listOf(
            "consume_app_1",
            "consume_app_2"
        )
    }

}
