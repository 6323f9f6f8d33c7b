/*
 * Row click handler for LanguagesAdapter. It makes its language the adapter's selection, passes
 * that language to the adapter's listener when one is set, and then redraws the affected rows.
 */
package com.torvozo.bassbooster.ui.setting.languages;

import android.view.View;

import com.torvozo.bassbooster.model.LanguageContent;

import java.util.ArrayList;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final LanguagesAdapter adapter;
    public final LanguageContent language;

    public LanguageItemClickListener(LanguagesAdapter adapter, LanguageContent language) {
        this.adapter = adapter;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        LanguagesAdapter adapter = this.adapter;
        LanguageContent selectedLanguage = adapter.selectedLanguage;
        ArrayList items = adapter.items;
        // The old row's index is taken before the selection is replaced. It is null when nothing
        // was selected, and then only the new row is refreshed. For example, moving from item 2 to
        // item 5 refreshes rows 2 and 5.
        Number numValueOf = selectedLanguage != null ? Integer.valueOf(items.indexOf(selectedLanguage)) : null;
        LanguageContent newLanguage = this.language;
        adapter.selectedLanguage = newLanguage;
        LanguageListener languageListener = adapter.listener;
        if (languageListener != null) {
            languageListener.invoke(newLanguage);
        }
        // Refresh the previously selected row and the newly selected one
        if (numValueOf != null) {
            adapter.notifyItemChanged(numValueOf.intValue());
        }
        adapter.notifyItemChanged(items.indexOf(newLanguage));
    }
}
