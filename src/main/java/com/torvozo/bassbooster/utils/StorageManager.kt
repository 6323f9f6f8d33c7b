package com.torvozo.bassbooster.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.runtime.factory.AppSingletonFactory
import java.io.File
import javax.inject.Singleton

@Singleton
class StorageManager(
    val context: Context
) {

    /**
     * Lazy, so each public directory is resolved on first use rather than at construction.
     */
    val downloadsDir: Lazy<String> = lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }
    val musicDir: Lazy<String> = lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath
    }
    val picturesDir: Lazy<String> = lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
    }
    val recordingsDir: Lazy<String> = lazy {
        // DIRECTORY_RECORDINGS was added in API 31; getFilePath builds every path inside it.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RECORDINGS).absolutePath
    }

    /**
     * Each of these becomes a .wav path in the recordings directory, named after the constant's
     * last segment without extension, e.g. "a/b.mp3" gives b.wav.
     */
    val videosDir: Lazy<String> = lazy { getFilePath(CommonConst.VIDEO_PATH) }
    val audioDir: Lazy<String> = lazy { getFilePath(CommonConst.AUDIO_PATH) }
    val imagesDir: Lazy<String> = lazy { getFilePath(CommonConst.IMAGE_PATH) }
    val cacheDir: Lazy<String> = lazy { getFilePath(CommonConst.CACHE_PATH) }
    val filesDir: Lazy<String> = lazy { getFilePath(CommonConst.FILES_PATH) }
    val tempDir: Lazy<String> = lazy { getFilePath(CommonConst.TEMP_PATH) }
    val trashDir: Lazy<String> = lazy { getFilePath(CommonConst.TRASH_PATH) }
    val documentsDir: Lazy<String> = lazy { getFilePath(CommonConst.DOCUMENTS_PATH) }

    /**
     * The app's folder in the shared Music directory: exports are published there, and the files
     * list shows the audio inside it.
     */
    val audioExternalDirPath: String
        get() = AppSingletonFactory(15).invoke() as String

    // MediaStore collections (primary external volume on Android 10+)
    private val videoCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    private val audioCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    // Builds a free .wav path in the recordings directory, appending (1), (2), etc. to duplicate names
    fun getFilePath(folderPath: String): String {
        val fileName = File(folderPath).nameWithoutExtension
        // If x.wav and x (1).wav exist, this returns x (2).wav and sets the counter back to 0.
        val count = duplicateCount
        val countStr = if (count == 0) "" else " ($count)"
        val newFile = File(recordingsDir.value, "$fileName$countStr.wav")
        if (newFile.exists()) {
            duplicateCount++
            return getFilePath(folderPath) // Recursively call to check for the next available name
        }
        duplicateCount = 0
        return newFile.absolutePath
    }

    /**
     * The suffix being tried by getFilePath, 0 between calls.
     */
    var duplicateCount = 0

}
