/*
 * Hilt entry point in the activity component, through which Hilt fills the @Inject fields of
 * ExportingActivity.
 */
package com.torvozo.bassbooster.ui.file.export;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExportingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExportingActivity_GeneratedInjector {
  void injectExportingActivity(ExportingActivity exportingActivity);
}
