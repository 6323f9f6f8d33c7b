/*
 * Dagger factory whose get always returns Boolean.TRUE, with no dependencies or state. Its nested
 * InstanceHolder class declares no members.
 */
package com.torvozo.bassbooster.ui.file.dialog.rename_audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RenameAudioDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
