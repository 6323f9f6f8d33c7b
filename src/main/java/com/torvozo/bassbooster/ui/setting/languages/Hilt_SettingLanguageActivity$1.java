/*
 * When the activity's context becomes available, this listener injects SettingLanguageActivity's
 * dependencies through its component, cast to SettingLanguageActivity_GeneratedInjector.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingLanguageActivity$1 implements OnContextAvailableListener {
    public final SettingLanguageActivity activity;

    public Hilt_SettingLanguageActivity$1(SettingLanguageActivity settingLanguageActivity) {
        this.activity = settingLanguageActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        SettingLanguageActivity settingLanguageActivity = this.activity;
        // The flag is set on the activity before injecting, so a later context callback returns
        // here and injection never runs twice.
        if (settingLanguageActivity.injected) {
            return;
        }
        settingLanguageActivity.injected = true;
        ((SettingLanguageActivity_GeneratedInjector) settingLanguageActivity.generatedComponent()).injectSettingLanguageActivity(settingLanguageActivity);
    }
}
