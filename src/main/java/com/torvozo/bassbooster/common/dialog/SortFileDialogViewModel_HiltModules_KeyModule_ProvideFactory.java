/*
 * Supplies a Boolean for Dagger: get always returns Boolean.TRUE without reading any state, and
 * the nested InstanceHolder declares no members.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SortFileDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static final class InstanceHolder {
  }

  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }
}
