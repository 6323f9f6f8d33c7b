package com.torvozo.bassbooster.ui.premium.viewmodel

import androidx.lifecycle.ViewModel
import com.torvozo.bassbooster.repositories.BillingConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class BillingViewModel @Inject constructor(
    appConfigRepository: BillingConfigRepository
) : ViewModel() {

    @JvmField
    val billingConfig: BillingConfigRepository = appConfigRepository

    /**
     * Product to buy. It defaults to the yearly plan, and SaleActivity replaces it with the
     * discounted product for the current sale type.
     */
    @JvmField
    var selectedSku: String = "premium_user_year"

    init {
        // The repository's purchase status is shared and keeps its last value: a new screen starts
        // without one, so an earlier screen's result does not show again.
        billingConfig.getPurchaseStatus().value = Unit
    }

}
