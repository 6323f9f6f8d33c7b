/*
 * Declares a single int constant, KEY, with value 0, and nothing else.
 */
package com.torvozo.bassbooster.ui.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FileFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
