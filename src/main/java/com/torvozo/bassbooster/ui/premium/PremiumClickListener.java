/*
 * One click handler serves every control on the premium screen, and actionId picks the action. Id
 * 0 buys the selected SKU, 1 shows the loading view and reconnects billing, 2 goes back, and 3
 * calls selectYearPlan(). Ids 4 and 5 select the monthly or lifetime plan, and any other id only
 * reconnects. The plan ids write BillingViewModel.selectedSku, which a later purchase click reads.
 */
package com.torvozo.bassbooster.ui.premium;

import android.view.View;

import com.torvozo.bassbooster.common.extension.ViewExKt;
import com.torvozo.bassbooster.databinding.ActivityPremiumBinding;
import com.torvozo.bassbooster.ui.premium.viewmodel.BillingViewModel;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    // Selects which control of the premium screen this listener handles.
    public final int actionId;

    public PremiumClickListener(PremiumActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                // The purchase flow starts for whichever SKU is selected at click time.
                BillingViewModel model = activity.getBillingViewModel();
                model.billingConfig.launchPurchaseFlow(activity, model.selectedSku);
                return;
            case 1:
                // The loading view is shown before reconnect() is called, so it is already visible
                // while billing reconnects.
                ViewExKt.visible(((ActivityPremiumBinding) activity.getBinding()).loadingView);
                activity.getBillingViewModel().billingConfig.reconnect();
                return;
            case 2:
                activity.onActivityBackPressed();
                return;
            case 3:
                activity.selectYearPlan();
                return;
            case 4:
                // Selecting a plan stores its SKU and marks exactly one of the three plan views as
                // selected; for example, id 4 stores premium_user_monthly and selects only
                // monthlyPlan.
                activity.getBillingViewModel().selectedSku = "premium_user_monthly";
                ((ActivityPremiumBinding) activity.getBinding()).yearlyPlan.setSelected(false);
                ((ActivityPremiumBinding) activity.getBinding()).monthlyPlan.setSelected(true);
                ((ActivityPremiumBinding) activity.getBinding()).lifetimePlan.setSelected(false);
                return;
            case 5:
                activity.getBillingViewModel().selectedSku = "remove_ads_lifetime";
                ((ActivityPremiumBinding) activity.getBinding()).yearlyPlan.setSelected(false);
                ((ActivityPremiumBinding) activity.getBinding()).monthlyPlan.setSelected(false);
                ((ActivityPremiumBinding) activity.getBinding()).lifetimePlan.setSelected(true);
                return;
            // Unknown ids fall back to reconnecting billing, without showing the loading view that
            // id 1 shows.
            default:
                activity.getBillingViewModel().billingConfig.reconnect();
                return;
        }
    }
}
