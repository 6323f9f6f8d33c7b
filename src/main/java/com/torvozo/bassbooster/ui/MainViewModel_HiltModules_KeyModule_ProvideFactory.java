/*
 * Dagger factory with no dependencies whose get always returns Boolean.TRUE. Its nested
 * InstanceHolder class declares no members.
 */
package com.torvozo.bassbooster.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The same constant is returned on every call, so the factory needs no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
