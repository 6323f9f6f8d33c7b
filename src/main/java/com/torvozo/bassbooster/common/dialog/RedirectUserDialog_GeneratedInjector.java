package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface RedirectUserDialog_GeneratedInjector {
  /**
   * Called by Hilt_RedirectUserDialog at most once per instance, guarded by its injected flag.
   */
  void injectRedirectUserDialog(RedirectUserDialog dialog);
}
