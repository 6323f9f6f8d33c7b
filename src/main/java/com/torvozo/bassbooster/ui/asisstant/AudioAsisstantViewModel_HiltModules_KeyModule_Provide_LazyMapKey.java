/*
 * Holds a single int constant, KEY, with value zero, for AudioAsisstantViewModel, on a class
 * annotated with IdentifierNameString.
 */
package com.torvozo.bassbooster.ui.asisstant;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AudioAsisstantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
