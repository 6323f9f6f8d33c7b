/*
 * Hilt entry point in the activity component, through which Hilt fills the @Inject fields of
 * ModifyActivity.
 */
package com.torvozo.bassbooster.ui.file.modifile;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ModifyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ModifyActivity_GeneratedInjector {
  void injectModifyActivity(ModifyActivity modifyActivity);
}
