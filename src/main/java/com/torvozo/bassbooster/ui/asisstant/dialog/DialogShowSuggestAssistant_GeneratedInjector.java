/*
 * Hilt entry point in the fragment component; Hilt_DialogShowSuggestAssistant casts its component
 * to this type and calls injectDialogShowSuggestAssistant.
 */
package com.torvozo.bassbooster.ui.asisstant.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DialogShowSuggestAssistant.class
)
public interface DialogShowSuggestAssistant_GeneratedInjector {
  void injectDialogShowSuggestAssistant(DialogShowSuggestAssistant dialogShowSuggestAssistant);
}
