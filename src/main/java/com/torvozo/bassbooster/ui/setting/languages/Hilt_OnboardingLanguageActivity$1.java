/*
 * Once the context becomes available, this listener injects OnboardingLanguageActivity's
 * dependencies by casting the activity's component to
 * OnboardingLanguageActivity_GeneratedInjector.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_OnboardingLanguageActivity$1 implements OnContextAvailableListener {
    public final OnboardingLanguageActivity activity;

    public Hilt_OnboardingLanguageActivity$1(OnboardingLanguageActivity onboardingLanguageActivity) {
        this.activity = onboardingLanguageActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        OnboardingLanguageActivity onboardingLanguageActivity = this.activity;
        // The injected flag is stored on the activity and set before injecting, so any later
        // context callback returns here without injecting again.
        if (onboardingLanguageActivity.injected) {
            return;
        }
        onboardingLanguageActivity.injected = true;
        ((OnboardingLanguageActivity_GeneratedInjector) onboardingLanguageActivity.generatedComponent()).injectOnboardingLanguageActivity(onboardingLanguageActivity);
    }
}
