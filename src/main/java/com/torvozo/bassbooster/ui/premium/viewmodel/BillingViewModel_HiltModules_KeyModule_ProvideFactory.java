/*
 * Supplies a constant Boolean through Dagger's Factory interface. Every get call returns
 * Boolean.TRUE without dependencies or state, and the nested holder class is empty.
 */
package com.torvozo.bassbooster.ui.premium.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
