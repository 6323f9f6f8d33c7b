/*
 * Declares one int constant, KEY, set to zero, for the AudioAsisstantViewModel bindings, on a
 * class tagged with IdentifierNameString.
 */
package com.torvozo.bassbooster.ui.asisstant;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AudioAsisstantViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;
}
