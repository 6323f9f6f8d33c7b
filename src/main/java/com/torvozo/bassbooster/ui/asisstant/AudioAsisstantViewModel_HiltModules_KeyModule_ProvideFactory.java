/*
 * Dagger factory that takes no inputs and whose get always yields Boolean.TRUE. The nested
 * InstanceHolder class is empty.
 */
package com.torvozo.bassbooster.ui.asisstant;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioAsisstantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Because the value is a constant, every call returns the same Boolean object and the factory
    // keeps no fields.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
