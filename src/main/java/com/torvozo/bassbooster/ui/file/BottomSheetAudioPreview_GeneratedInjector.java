/*
 * Hilt entry point on the fragment component, holding the method that injects
 * BottomSheetAudioPreview's fields; it is installed per fragment, not per activity.
 */
package com.torvozo.bassbooster.ui.file;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BottomSheetAudioPreview.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BottomSheetAudioPreview_GeneratedInjector {
  void injectBottomSheetAudioPreview(BottomSheetAudioPreview bottomSheetAudioPreview);
}
