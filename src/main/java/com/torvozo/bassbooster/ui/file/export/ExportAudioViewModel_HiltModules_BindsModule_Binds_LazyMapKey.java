/*
 * Dagger-generated marker whose only member is a constant int key set to zero.
 */
package com.torvozo.bassbooster.ui.file.export;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ExportAudioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
