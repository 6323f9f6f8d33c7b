package com.torvozo.bassbooster.ui.equalizer.dialog;

import android.view.View;

import com.torvozo.bassbooster.R;

import es.dmoral.toasty.Toasty;

/**
 * One class serves two buttons: clickType 0 calls dismiss() directly, and any other value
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
                saveEqualizerDialog.dismiss();
                return;
            default:
                // An empty name only shows a toast, and dismiss is not called. With a name, dismiss
                // still runs even when nameListener is null.
                if (String.valueOf(saveEqualizerDialog.getBinding().nameEditText.getText()).length() > 0) {
                    SaveEqualizerDialog.SaveNameEqualizer saveNameEqualizer = saveEqualizerDialog.nameListener;
                    if (saveNameEqualizer != null) {
                        saveNameEqualizer.onNameEntered(String.valueOf(saveEqualizerDialog.getBinding().nameEditText.getText()));
                    }
                    saveEqualizerDialog.dismiss();
                    return;
                }
                Toasty.error(saveEqualizerDialog.requireContext(), saveEqualizerDialog.getString(R.string.txt_please_enter_name)).show();
                return;
        }
    }

    public SaveEqualizerClickListener(SaveEqualizerDialog saveEqualizerDialog, int i) {
        this.clickType = i;
        this.dialog = saveEqualizerDialog;
    }
}
