package com.torvozo.bassbooster.ui.setting.languages;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingLanguageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingLanguageActivity_GeneratedInjector {
  void injectOnboardingLanguageActivity(OnboardingLanguageActivity onboardingLanguageActivity);
}
