/*
 * Click handler shared by the language screens. The action code chosen at construction decides
 * whether a click goes back, or saves and applies the selected language.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import android.view.View;

import com.torvozo.bassbooster.data.shared.BaseSharedPref;
import com.torvozo.bassbooster.model.LanguageContent;

public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final BaseLanguagesActivity activity;

    public LanguageClickListener(BaseLanguagesActivity baseLanguagesActivity, int i) {
        this.action = i;
        this.activity = baseLanguagesActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        BaseLanguagesActivity baseLanguagesActivity = this.activity;
        // Action 0 runs the activity's back handling; every other value falls to the default
        // branch.
        switch (i2) {
            case 0:
                baseLanguagesActivity.onActivityBackPressed();
                break;
            default:
                // Persist the chosen language before applying it
                LanguageContent languageContent = baseLanguagesActivity.selectedLanguage;
                // With no selection, locale_key is not written, but applyLanguage() still runs
                // afterwards.
                if (languageContent != null) {
                    BaseSharedPref sharePref = baseLanguagesActivity.getSharePref();
                    int i3 = languageContent.getId();
                    // The stored value is the language's integer id, read from getId(), not its
                    // position in any list.
                    sharePref.getEditor().putInt("locale_key", i3).apply();
                }
                baseLanguagesActivity.applyLanguage();
                break;
        }
    }
}
