/*
 * Holds one int constant, KEY, fixed at zero, on a class marked with Dagger's IdentifierNameString
 * annotation.
 */
package com.torvozo.bassbooster.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
