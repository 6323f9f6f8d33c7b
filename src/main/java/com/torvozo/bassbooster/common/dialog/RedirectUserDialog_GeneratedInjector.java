/*
 * Declares the fragment-component entry point whose single method injects a RedirectUserDialog;
 * Hilt_RedirectUserDialog casts its component to this type to call it.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RedirectUserDialog.class)
@GeneratedEntryPoint
public interface RedirectUserDialog_GeneratedInjector {
  void injectRedirectUserDialog(RedirectUserDialog dialog);
}
