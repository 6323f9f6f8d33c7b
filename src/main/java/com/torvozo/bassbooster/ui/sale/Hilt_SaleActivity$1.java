/*
 * Injects a SaleActivity's members once its context becomes available, going through the
 * activity's generated component and guarding with its injected flag.
 */
package com.torvozo.bassbooster.ui.sale;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SaleActivity$1 implements OnContextAvailableListener {
  public Hilt_SaleActivity$1(SaleActivity activity) {
    this.activity = activity;
  }

  public final SaleActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    SaleActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injection runs, so any later callback skips injection even if this
      // one throws.
      activity.injected = true;
      ((SaleActivity_GeneratedInjector) activity.generatedComponent()).injectSaleActivity(activity);
    }
  }
}
