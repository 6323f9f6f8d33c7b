package com.torvozo.bassbooster.ui.setting.languages;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SettingLanguageActivity$1 implements OnContextAvailableListener {
    public final SettingLanguageActivity activity;

    public Hilt_SettingLanguageActivity$1(SettingLanguageActivity settingLanguageActivity) {
        this.activity = settingLanguageActivity;
    }

    /**
     * The injected flag is set before inject runs, so repeat or reentrant context-available events
     * never inject this activity a second time.
     */
    @Override
    public final void a(ComponentActivity componentActivity) {
        SettingLanguageActivity settingLanguageActivity = this.activity;
        if (settingLanguageActivity.injected) {
            return;
        }
        settingLanguageActivity.injected = true;
        ((SettingLanguageActivity_GeneratedInjector) settingLanguageActivity.generatedComponent()).inject(settingLanguageActivity);
    }
}
