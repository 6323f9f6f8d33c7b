/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * Hilt_RateUsDialog injects a RateUsDialog's members when it attaches.
 */
package com.torvozo.bassbooster.ui.setting.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RateUsDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface RateUsDialog_GeneratedInjector {
  void injectRateUsDialog(RateUsDialog rateUsDialog);
}
