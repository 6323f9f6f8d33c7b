/*
 * Declares the fragment-component entry point whose single method injects fields into a
 * BoosterVolumeWarningDialog; the dialog's base class casts its component to this interface to
 * call it.
 */
package com.torvozo.bassbooster.common.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BoosterVolumeWarningDialog.class)
@GeneratedEntryPoint
public interface BoosterVolumeWarningDialog_GeneratedInjector {
  void injectBoosterVolumeWarningDialog(BoosterVolumeWarningDialog dialog);
}
