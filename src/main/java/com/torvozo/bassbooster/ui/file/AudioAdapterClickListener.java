/*
 * Routes a click on an audio row to one of the adapter's two callbacks chosen by clickType: 0 goes
 * to itemCallback, any other value to listener, each receiving the stored Audio.
 */
package com.torvozo.bassbooster.ui.file;

import android.view.View;

import com.wz.domain.models.Audio;

import kotlin.jvm.functions.Function1;

public final class AudioAdapterClickListener implements View.OnClickListener {
    public final int clickType;
    public final BaseAudioAdapter adapter;
    public final Audio audio;

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                Function1 function1 = adapter.itemCallback;
                // Callbacks are read from the adapter at click time, not at construction, so one
                // set later still gets the click; a null callback makes the click do nothing.
                if (function1 != null) {
                    function1.invoke(audio);
                    return;
                }
                return;
            default:
                FileFragmentStateHandler fileFragmentStateHandler = adapter.listener;
                if (fileFragmentStateHandler != null) {
                    fileFragmentStateHandler.invoke(audio);
                    return;
                }
                return;
        }
    }

    public AudioAdapterClickListener(BaseAudioAdapter baseAudioAdapter, Audio audio, int clickType) {
        this.clickType = clickType;
        this.adapter = baseAudioAdapter;
        this.audio = audio;
    }
}
