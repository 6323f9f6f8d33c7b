/*
 * Hilt entry point in the activity component, through which Hilt fills the @Inject fields of
 * SelectAudioActivity.
 */
package com.torvozo.bassbooster.ui.file.selectaudio;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectAudioActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectAudioActivity_GeneratedInjector {
  void injectSelectAudioActivity(SelectAudioActivity selectAudioActivity);
}
