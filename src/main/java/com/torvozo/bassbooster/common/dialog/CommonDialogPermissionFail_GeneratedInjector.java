/*
 * Hilt entry point on the fragment component: the dialog's own fragment component fills its
 * members through injectCommonDialogPermissionFail, so it can use fragment-, activity- and
 * app-level bindings.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommonDialogPermissionFail.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommonDialogPermissionFail_GeneratedInjector {
  void injectCommonDialogPermissionFail(CommonDialogPermissionFail commonDialogPermissionFail);
}
