/*
 * Holds one constant, index, fixed at 0, and declares no other members.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SortFileDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int index = 0;
}
