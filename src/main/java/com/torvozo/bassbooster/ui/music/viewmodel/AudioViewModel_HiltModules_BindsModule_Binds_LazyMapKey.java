/*
 * Holds one public int constant, keyValue, set to 0, and has no other members or behaviour.
 */
package com.torvozo.bassbooster.ui.music.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AudioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyValue = 0;
}
