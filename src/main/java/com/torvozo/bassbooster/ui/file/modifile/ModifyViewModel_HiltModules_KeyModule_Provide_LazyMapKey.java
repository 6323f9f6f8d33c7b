/*
 * Holds a single public static int constant, KEY, marked with Dagger's generated-code annotations.
 */
package com.torvozo.bassbooster.ui.file.modifile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ModifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
