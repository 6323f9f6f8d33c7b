/*
 * Hilt entry point in the activity component, through which Hilt fills the @Inject fields of
 * PreviewAudioActivity.
 */
package com.torvozo.bassbooster.ui.file;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreviewAudioActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PreviewAudioActivity_GeneratedInjector {
  void injectPreviewAudioActivity(PreviewAudioActivity previewAudioActivity);
}
