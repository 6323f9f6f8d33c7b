/*
 * Hilt entry point on the activity component, holding the method that injects
 * EdgeLightingActivity's fields, such as visualizerManager.
 */
package com.torvozo.bassbooster.ui.edgelighting;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EdgeLightingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EdgeLightingActivity_GeneratedInjector {
  void injectEdgeLightingActivity(EdgeLightingActivity edgeLightingActivity);
}
