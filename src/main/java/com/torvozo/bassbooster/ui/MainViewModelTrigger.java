/*
 * No-argument function that sets the view model's showRateDialog value to true and returns Unit.
 */
package com.torvozo.bassbooster.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainViewModelTrigger implements Function0 {
   public final MainViewModel viewModel;

   public MainViewModelTrigger(MainViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      this.viewModel.getShowRateDialog().setValue(true);
      // Unit is returned to satisfy Function0's Object result.
      return Unit.INSTANCE;
   }
}
