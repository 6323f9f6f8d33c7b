/*
 * Declares the Hilt entry point in the fragment component through which the generated base class
 * injects fields into a MusicTypeBottomSheetDialog when it attaches.
 */
package com.torvozo.bassbooster.ui.file.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MusicTypeBottomSheetDialog.class
)
public interface MusicTypeBottomSheetDialog_GeneratedInjector {
  void injectMusicTypeBottomSheetDialog(MusicTypeBottomSheetDialog musicTypeBottomSheetDialog);
}
