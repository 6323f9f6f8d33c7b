/*
 * Logs each audio focus change it is handed under one fixed tag, writing the name of the change.
 * It only logs and changes no playback or other state.
 */
package com.torvozo.bassbooster.ui.file.base;

import android.media.AudioManager;
import android.util.Log;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // The checks run in order and are mutually exclusive, so each known value logs exactly one
        // line. Any other value, such as AUDIOFOCUS_GAIN_TRANSIENT, logs nothing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            Log.d("naoh", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            Log.d("naoh", "AUDIOFOCUS_LOSS_TRANSIENT");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            Log.d("naoh", "AUDIOFOCUS_LOSS");
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            Log.d("naoh", "AUDIOFOCUS_GAIN");
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE) {
            Log.d("naoh", "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE");
        }
    }
}
