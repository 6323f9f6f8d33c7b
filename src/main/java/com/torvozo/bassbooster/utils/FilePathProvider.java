/*
 * Resolves absolute paths for StorageManager, choosing one by the kind fixed at construction.
 * Kinds 0 to 3 join a fixed temp file name onto the videos directory value, which is cast to
 * String and is not created here. Kinds 4 to 6, and any other value, name a subdirectory of the
 * app's files directory. That subdirectory is created with mkdirs when absent, and its absolute
 * path is returned.
 */
package com.torvozo.bassbooster.utils;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class FilePathProvider implements Function0 {
    public final int kind;
    public final StorageManager manager;

    public FilePathProvider(StorageManager storageManager, int i) {
        this.kind = i;
        this.manager = storageManager;
    }

    // Each kind resolves one temp file path or working directory path.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The file itself is neither created nor checked; only its path is returned.
                File file = new File((String) this.manager.getVideosDir().getValue(), "temp_audio_preview_path.wav");
                return file.getAbsolutePath();
            case 1:
                File file2 = new File((String) this.manager.getVideosDir().getValue(), "temp_audio_export_path.mp3");
                return file2.getAbsolutePath();
            case 2:
                File file3 = new File((String) this.manager.getVideosDir().getValue(), "temp_video_export_path.mp4");
                return file3.getAbsolutePath();
            case 3:
                File file4 = new File((String) this.manager.getVideosDir().getValue(), "temp_ambient_sound_path.wav");
                return file4.getAbsolutePath();
            case 4:
                File file5 = new File(this.manager.getContext().getFilesDir(), "temp_dir");
                // exists is checked first so an existing directory is reused; mkdirs also creates
                // any missing parents.
                if (!file5.exists()) {
                    file5.mkdirs();
                }
                return file5.getAbsolutePath();
            case 5:
                File file6 = new File(this.manager.getContext().getFilesDir(), "effects");
                if (!file6.exists()) {
                    file6.mkdirs();
                }
                return file6.getAbsolutePath();
            case 6:
                File file7 = new File(this.manager.getContext().getFilesDir(), "extract_effects_dir");
                if (!file7.exists()) {
                    file7.mkdirs();
                }
                return file7.getAbsolutePath();
            default:
                // Reached for kind 7 and for any other value outside 0 to 6, including negatives.
                File file8 = new File(this.manager.getContext().getFilesDir(), "remove_noise_dir");
                if (!file8.exists()) {
                    file8.mkdirs();
                }
                return file8.getAbsolutePath();
        }
    }
}
