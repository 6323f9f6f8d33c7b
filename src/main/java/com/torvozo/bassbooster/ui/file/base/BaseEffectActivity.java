/*
 * Base activity of the editor screens. It owns the audio focus request, the playing flag and the
 * export flow that subclasses drive. Playback changes go through startPlayback and stopPlayback,
 * which update isPlaying and then run onPlaybackChanged on the main thread. exportAudio records
 * the input path, builds an output path and calls the subclass's export. exportEffectFile reads
 * the recorded path, so for a given file it must run after exportAudio.
 */
package com.torvozo.bassbooster.ui.file.base;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.pelvevex.activity.MainActivity;
import com.torvozo.bassbooster.ui.file.model.effects.ISettings;
import com.torvozo.bassbooster.ui.file.modifile.ModifyViewModel;

import java.io.File;

import kotlinx.coroutines.Job;

/**
 * Base of the audio editor: plays the file through the native effect engine and renders it with
 * the chosen effects.
 */
public abstract class BaseEffectActivity<T extends ViewBinding> extends MainActivity<T> {
    /**
     * True while the engine plays.
     */
    public boolean isPlaying = false;

    /**
     * Last position picked on the position bar, in the engine's units.
     */
    public int seedValue = 0;

    /**
     * The running export, null when none runs.
     */
    public Job exportJob;

    public AudioManager audioManager;

    /**
     * Built only on Android O and later; on older versions it stays null, so code that uses it
     * must check the SDK level first.
     */
    public AudioFocusRequest audioFocusRequest;

    /**
     * Created with the instance, so it already exists when onCreate builds the focus request that
     * refers to it.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioFocusListener();

    /**
     * The file being exported, read by exportEffectFile.
     */
    private String exportInputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which runs the subclass set-up that requests focus.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Asks for lasting focus for music playback; focus changes are delivered to
            // audioFocusChangeListener.
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(audioFocusChangeListener)
                    .build();
        }
        super.onCreate(savedInstanceState);
    }

    public abstract ModifyViewModel getViewModel();

    /**
     * Renders the file to outPath and hands the result on.
     */
    public abstract void export(String outPath);

    /**
     * Called on the main thread after playback started or stopped; isPlaying tells which.
     */
    public void onPlaybackChanged() {
    }

    /**
     * The engine is called first and the flag is set afterwards, so a callback that reads
     * isPlaying sees the new value.
     */
    public void startPlayback() {
        onPlayPause(true);
        isPlaying = true;
        // runOnUiThread runs the callback on the main thread whether this method is called from
        // that thread or from another one.
        runOnUiThread(this::onPlaybackChanged);
    }

    /**
     * Mirror of startPlayback: the engine first, then the flag, then the callback.
     */
    public void stopPlayback() {
        onPlayPause(false);
        isPlaying = false;
        runOnUiThread(this::onPlaybackChanged);
    }

    /**
     * Sends the current settings to the engine after they changed.
     */
    public void onCompleted() {
        // The settings and the speed are read from the view model on every call, so the engine is
        // sent the current values. The settings go as a float array together with the preset name.
        ISettings settings = getViewModel().getCurrentSettings();
        animateVolume(settings.toFloatArray(), getViewModel().getSpeed(), settings.getPresetName());
    }

    /**
     * Exports inputPath with the current effects into a new file of the cache folder.
     */
    public void exportAudio(String inputPath) {
        // Recorded before export runs, because exportEffectFile reads it here instead of taking
        // the input as a parameter.
        exportInputPath = inputPath;
        File input = new File(inputPath);
        String name = input.getName();
        // Only the last extension is stripped, and only when the dot is not the first character:
        // "song.mp3" gives "song", "a.b.wav" gives "a.b", and ".hidden" keeps its whole name.
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // Example: "song" exported at millisecond time 12345 gives cacheDir/song_12345.wav.
        // Exports started in different milliseconds get different names, and the output is always
        // .wav whatever the input format.
        File output = new File(getCacheDir(), name + "_" + System.currentTimeMillis() + ".wav");
        export(output.getPath());
    }

    /**
     * Writes the file being exported, with the effects, to outPath. Returns outPath, or null when
     * nothing was written.
     */
    public String exportEffectFile(String outPath) {
        // Success is judged by whether outPath exists once SaveRecord returns, not by anything
        // SaveRecord reports.
        SaveRecord(exportInputPath, outPath);
        return new File(outPath).exists() ? outPath : null;
    }
}
