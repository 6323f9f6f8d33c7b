/*
 * Hilt entry point in the activity component; Hilt calls injectPermissionOverlayActivity to fill
 * that activity's @Inject fields.
 */
package com.torvozo.bassbooster.ui;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionOverlayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PermissionOverlayActivity_GeneratedInjector {
  void injectPermissionOverlayActivity(PermissionOverlayActivity permissionOverlayActivity);
}
