package com.torvozo.bassbooster.ui.setting.languages;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingLanguageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingLanguageActivity_GeneratedInjector {
  void injectSettingLanguageActivity(SettingLanguageActivity settingLanguageActivity);
}
