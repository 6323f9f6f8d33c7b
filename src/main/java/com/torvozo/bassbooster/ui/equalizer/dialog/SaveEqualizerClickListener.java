package com.torvozo.bassbooster.ui.equalizer.dialog;

import android.view.View;

import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.databinding.DialogSaveEqualizerBinding;

import es.dmoral.toasty.Toasty;

/**
 * One class serves two buttons: clickType 0 calls l(false, false) directly, and any other value
 * tries to save the entered name.
 */
public final class SaveEqualizerClickListener implements View.OnClickListener {
    public final int clickType;
    public final SaveEqualizerDialog dialog;

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        SaveEqualizerDialog saveEqualizerDialog = this.dialog;
        switch (i) {
            case 0:
                saveEqualizerDialog.l(false, false);
                return;
            default:
                // An empty name only shows a toast, and l is not called. With a name, l still runs
                // even when nameListener is null.
                if (String.valueOf(((DialogSaveEqualizerBinding) saveEqualizerDialog.getBinding()).edtName.getText()).length() > 0) {
                    SaveEqualizerDialog.SaveNameEqualizer saveNameEqualizer = saveEqualizerDialog.nameListener;
                    if (saveNameEqualizer != null) {
                        saveNameEqualizer.onNameEntered(String.valueOf(((DialogSaveEqualizerBinding) saveEqualizerDialog.getBinding()).edtName.getText()));
                    }
                    saveEqualizerDialog.l(false, false);
                    return;
                }
                Toasty.b(saveEqualizerDialog.requireContext(), saveEqualizerDialog.getString(R.string.txt_please_enter_name)).show();
                return;
        }
    }

    public SaveEqualizerClickListener(SaveEqualizerDialog saveEqualizerDialog, int i) {
        this.clickType = i;
        this.dialog = saveEqualizerDialog;
    }
}
