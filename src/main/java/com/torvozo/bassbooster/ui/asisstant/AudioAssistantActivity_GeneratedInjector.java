/*
 * Hilt entry point in the activity component; Hilt calls injectAudioAssistantActivity to fill that
 * activity's @Inject fields, including assistanceViewManager.
 */
package com.torvozo.bassbooster.ui.asisstant;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioAssistantActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AudioAssistantActivity_GeneratedInjector {
  void injectAudioAssistantActivity(AudioAssistantActivity audioAssistantActivity);
}
