/*
 * Holds only the constant LAZY_MAP_KEY, fixed at 0, with no other members or behavior.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int LAZY_MAP_KEY = 0;
}
