/*
 * Dispatches clicks on the sale screen by the integer type fixed at construction. Type 0 goes
 * back, 1 asks the billing configuration to reconnect, and every other value launches the purchase
 * flow for the view model's selected SKU.
 */
package com.torvozo.bassbooster.ui.sale;

import android.view.View;

import com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel;

public final class SaleClickListener implements View.OnClickListener {
    public final int type;
    public final SaleActivity activity;

    public SaleClickListener(SaleActivity saleActivity, int type) {
        this.type = type;
        this.activity = saleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        final SaleActivity saleActivity = this.activity;
        switch (type) {
            case 0: {
                saleActivity.onActivityBackPressed();
                return;
            }
            case 1: {
                saleActivity.getBillingViewModel().billingConfig.reconnect();
                return;
            }
            // Any type besides 0 and 1, such as 2 or -1, lands here, and the selected SKU is read
            // at click time rather than when the listener was built.
            default: {
                BillingViewModel billingViewModel = saleActivity.getBillingViewModel();
                billingViewModel.billingConfig.launchPurchaseFlow(saleActivity, billingViewModel.selectedSku);
                return;
            }
        }
    }
}
