package com.torvozo.bassbooster.ui.file;

import android.view.View;

import com.wz.domain.models.Audio;

import kotlin.jvm.functions.Function1;

/**
 * clickType 0 forwards the audio to itemCallback, and any other value forwards it to listener. A
 * null target makes the click do nothing.
 */
public final class AudioAdapterClickListener implements View.OnClickListener {
    public final int clickType;
    public final BaseAudioAdapter adapter;
    public final Audio audio;

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        Audio audio = this.audio;
        BaseAudioAdapter baseAudioAdapter = this.adapter;
        switch (i) {
            case 0:
                Function1 function1 = baseAudioAdapter.itemCallback;
                if (function1 != null) {
                    function1.invoke(audio);
                    return;
                }
                return;
            default:
                FileFragmentStateHandler fileFragmentStateHandler = baseAudioAdapter.listener;
                if (fileFragmentStateHandler != null) {
                    fileFragmentStateHandler.invoke(audio);
                    return;
                }
                return;
        }
    }

    /**
     * The argument order differs from the field order: adapter, audio, then click type.
     */
    public AudioAdapterClickListener(BaseAudioAdapter baseAudioAdapter, Audio audio, int i) {
        this.clickType = i;
        this.adapter = baseAudioAdapter;
        this.audio = audio;
    }
}
