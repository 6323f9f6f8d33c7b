/*
 * Thin static wrappers around Android notification, vibration, audio-focus and java.nio file APIs.
 * Two methods build notification channels with fixed IDs, and one looks up a channel by ID. The
 * AudioFocusRequest.Builder setters each set one option on a builder the caller owns and later
 * builds. The path methods build relative paths, and createSymlink passes straight through to
 * Files.
 */
package com.torvozo.bassbooster.effect_service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;

import com.torvozo.bassbooster.ui.file.base.AudioFocusListener;

public abstract class AudioNotificationHelper {

    public static NotificationChannel createBassChannel() {
        // ID and visible name are both "BASS_CHANNEL", with high importance; getBassChannel looks
        // it up by the same ID.
        return new NotificationChannel("BASS_CHANNEL", "BASS_CHANNEL", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getBassChannel(NotificationManager notificationManager) {
        // Only finds a channel that was created under "BASS_CHANNEL" and registered with this
        // manager.
        return notificationManager.getNotificationChannel("BASS_CHANNEL");
    }

    public static NotificationChannel createServiceChannel(final String name) {
        // The ID is constant, so different name values still describe the same channel and only
        // change its user-visible label.
        return new NotificationChannel(
                "com.torvozo.bassbooster.service.CHANNEL_ID",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
        );
    }

    // repeats the waveform from its start until cancelled
    public static VibrationEffect createWaveform(final long[] timings) {
        // timings alternate off and on durations in milliseconds, starting with an off period;
        // index 0 makes the whole pattern loop.
        return VibrationEffect.createWaveform(timings, 0);
    }

    public static Path buildPath(final String[] paths) {
        return Paths.get("", paths);
    }

    public static void setAcceptsDelayedFocusGain(final AudioFocusRequest.Builder builder) {
        // Lets a focus request be granted later instead of failing; a focus change listener must
        // also be set before build, or build throws IllegalStateException.
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void setAudioAttributes(final AudioFocusRequest.Builder builder, final AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes);
    }

    public static void setFocusChangeListener(final AudioFocusRequest.Builder builder, final AudioFocusListener audioFocusListener) {
        builder.setOnAudioFocusChangeListener(audioFocusListener);
    }

    public static void createSymlink(final Path sourcePath, final Path targetPath, final FileAttribute<?>[] attributes) throws IOException {
        // Creates sourcePath as a new link pointing at targetPath; this fails if sourcePath
        // already exists or links are unsupported.
        Files.createSymbolicLink(sourcePath, targetPath, attributes);
    }

    public static Path buildParentPath(final String[] paths) {
        // Produces a relative path starting at ".."; example: {"a", "b"} gives "../a/b", which is
        // not resolved against any directory here.
        return Paths.get("..", paths);
    }
}
