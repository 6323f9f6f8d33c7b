/*
 * Declares only a constant int key under Dagger's generated-code annotations, mirroring the
 * binds-module key class.
 */
package com.torvozo.bassbooster.ui.premium.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
