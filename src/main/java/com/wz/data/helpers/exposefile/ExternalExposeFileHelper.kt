/*
 * Publishes a file into the shared audio collection through MediaStore on the IO dispatcher. The
 * generate helper runs first. Its result gives the display name, the MIME type suffix and the
 * return value, while the bytes written into the new entry are read from sourcePath. The entry is
 * inserted as pending, filled, then marked not pending, so these steps must stay in this order.
 */
package com.wz.data.helpers.exposefile

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.wz.data.helpers.generatefile.GenerateFileHelper
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalExposeFileHelper(
    private val context: Context,
    private val generateFileHelper: GenerateFileHelper
) :
    ExposeFileHelper {

    override suspend fun exposeExternal(sourcePath: String, targetPath: String): File {
        return withContext(Dispatchers.IO) {

            val generatedFile = generateFileHelper.generate(sourcePath, targetPath)

            // Keeps targetPath from the first occurrence of the music directory name onward and
            // adds a slash, so /storage/emulated/0/Music/Notes becomes Music/Notes/. If targetPath
            // lacks that name, indexOf returns -1 and substring throws.
            val relativePath = with(Environment.DIRECTORY_MUSIC) {
                targetPath.substring(targetPath.indexOf(this)).plus("/")
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.Audio.Media.DISPLAY_NAME, generatedFile.name)
                put(MediaStore.Audio.Media.RELATIVE_PATH, relativePath)
                put(
                    MediaStore.Audio.Media.DATE_ADDED,
                    System.currentTimeMillis() / 1000
                )
                put(MediaStore.Audio.Media.MIME_TYPE, "audio/${generatedFile.extension}")
                put(MediaStore.Audio.Media.IS_PENDING, 1)
            }

            val contentUri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ) else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val uri = context.contentResolver.insert(contentUri, contentValues)

            context.contentResolver.openOutputStream(uri!!)?.use { os ->
                FileInputStream(File(sourcePath)).use { inputStream ->
                    inputStream.copyTo(os)
                }
            }

            // Clearing first means the update changes only IS_PENDING.
            contentValues.clear()
            contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)

            generatedFile
        }
    }
}
