/*
 * Dagger-generated marker class whose only member is a constant int key set to zero.
 */
package com.torvozo.bassbooster.ui.file.dialog.rename_audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RenameAudioDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int key = 0;
}
