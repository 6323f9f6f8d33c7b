/*
 * Declares a single int constant, KEY, equal to zero, on a class carrying Dagger's
 * IdentifierNameString annotation.
 */
package com.torvozo.bassbooster.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
