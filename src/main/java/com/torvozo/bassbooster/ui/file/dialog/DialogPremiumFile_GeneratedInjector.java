/*
 * Declares the Hilt entry point, installed in the fragment component, that the generated base
 * class casts its component to in order to inject a DialogPremiumFile.
 */
package com.torvozo.bassbooster.ui.file.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DialogPremiumFile.class
)
public interface DialogPremiumFile_GeneratedInjector {
  void injectDialogPremiumFile(DialogPremiumFile dialogPremiumFile);
}
