package com.wz.data.helpers.renamefile

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import com.wz.domain.models.Audio
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalRenameFileHelper(private val context: Context) : RenameFileHelper {

    override suspend fun rename(audio: Audio, displayName: String): Boolean {
        return withContext(Dispatchers.IO) {
            val values = ContentValues()
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, displayName)
            // From Q on the media store renames the file itself; before Q the file is renamed
            // here and its new path stored.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val target = File(File(audio.path).parentFile, displayName)
                if (!File(audio.path).renameTo(target)) return@withContext false
                values.put(MediaStore.Audio.Media.DATA, target.path)
            }
            context.contentResolver.update(audio.uri, values, null, null) > 0
        }
    }
}
