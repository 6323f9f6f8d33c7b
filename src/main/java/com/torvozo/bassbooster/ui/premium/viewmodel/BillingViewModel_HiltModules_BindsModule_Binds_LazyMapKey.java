/*
 * Declares only a constant int key under Dagger's generated-code annotations; it has no behavior
 * of its own.
 */
package com.torvozo.bassbooster.ui.premium.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
