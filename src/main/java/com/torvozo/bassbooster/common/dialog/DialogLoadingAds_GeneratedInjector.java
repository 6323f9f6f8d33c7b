/*
 * Hilt entry point on the activity component; injectDialogLoadingAds fills the given instance's
 * members from activity- and app-level bindings, none of them fragment-scoped.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DialogLoadingAds.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DialogLoadingAds_GeneratedInjector {
  void injectDialogLoadingAds(DialogLoadingAds dialogLoadingAds);
}
