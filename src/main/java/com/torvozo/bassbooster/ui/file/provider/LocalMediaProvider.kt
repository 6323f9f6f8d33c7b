/*
 * Reads audio entries from the device media store on the IO dispatcher and turns each row into a
 * MediaLocal. queryFolder filters rows by a substring of the file path, sorts them by modification
 * date, and fills a missing duration or size from the file itself. Rows without a path or display
 * name are dropped, and a failure while reading the cursor ends the scan but keeps the rows read
 * so far.
 */
package com.torvozo.bassbooster.ui.file.provider

import android.content.ContentUris
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.torvozo.bassbooster.ui.file.model.MediaLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class LocalMediaProvider(val context: Context) {

    /**
     * From Q on, the external volume is addressed by name; older releases use the fixed external
     * content URI.
     */
    val audioUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * Same version-dependent choice of URI, for video.
     */
    val videoUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    // Always fails with a NullPointerException.
    suspend fun queryAudioFromUrl(): Any? = withContext(Dispatchers.IO) {
        throw NullPointerException()
    }

    /**
     * Queries audio files whose path contains [folder], most recently modified first.
     */
    suspend fun queryFolder(folder: String): ArrayList<MediaLocal> = withContext(Dispatchers.IO) {
        val result: ArrayList<MediaLocal> = arrayListOf()

        val projection =
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.SIZE,
            )

        val sortOrder = "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"

        // The argument is wrapped in % on both sides, so the folder matches anywhere in the path:
        // "Music" also matches "/sdcard/MyMusicOld/a.mp3", and a % or _ inside folder acts as a
        // wildcard.
        val selection = "_data LIKE ?"
        val cursor = context.contentResolver.query(
            audioUri,
            projection,
            selection,
            arrayOf("%$folder%"),
            sortOrder
        )

        // A null cursor skips the block and an empty list is returned; use closes the cursor even
        // when reading throws.
        cursor?.use {
            try {
                // getColumnIndex gives -1 for a missing column, while DATE_ADDED and SIZE use the
                // throwing variant, so if either is absent the catch below ends the scan before
                // any row is read.
                val songIDColumn: Int = it.getColumnIndex(MediaStore.Audio.Media._ID)
                val songDataColumn: Int = it.getColumnIndex(MediaStore.Audio.Media.DATA)
                val songDisplayNameColumn: Int = it.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val songDurationColumn: Int = it.getColumnIndex(MediaStore.Audio.Media.DURATION)
                val albumIdColumn: Int = it.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                val albumColumn: Int = it.getColumnIndex(MediaStore.Audio.Media.ALBUM)
                val artistColumn: Int = it.getColumnIndex(MediaStore.Audio.Media.ARTIST)
                val dateAddedCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED)
                val sizeCol = it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

                while (it.moveToNext()) {
                    val songID = it.getLong(songIDColumn)
                    // Rows without a path or display name are skipped; the path is needed for the
                    // file fallbacks below.
                    val songData = it.getString(songDataColumn) ?: continue
                    val songDisplayName =
                        it.getString(songDisplayNameColumn) ?: continue

                    // A zero duration falls back to the file's own metadata; an unreadable file or
                    // a missing key gives 0, and the retriever is released on every path.
                    val songDuration: Int = it.getInt(songDurationColumn).takeIf { it != 0 }
                        ?: run {
                            val retrieve = MediaMetadataRetriever()
                            try {
                                retrieve.setDataSource(songData)
                                retrieve.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt()
                                    ?: 0
                            } catch (e: Exception) {
                                0
                            } finally {
                                retrieve.release()
                            }
                        }

                    val songAlbumId = it.getLong(albumIdColumn)
                    val songAlbum = it.getString(albumColumn)
                    // The media store's placeholder artist is shown as "Unknown". A null artist
                    // too, below.
                    val songArtist = it.getString(artistColumn).let {
                        if (it == "<unknown>") "Unknown"
                        else it
                    }
                    val albumFullPath = File(songData).parent
                    // Built from the row ID on EXTERNAL_CONTENT_URI, independent of the
                    // version-dependent audioUri property, which this local name shadows.
                    val audioUri =
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songID)

                    // DATE_ADDED holds seconds since the epoch and is passed on as its decimal
                    // text.
                    val dateAdded = it.getInt(dateAddedCol)
                    // A zero size falls back to the file length, which is 0 for a missing file.
                    val size = it.getInt(sizeCol).takeIf { it != 0 } ?: run {
                        try {
                            File(songData).length()
                        } catch (e: Exception) {
                            0
                        }
                    }

                    result.add(
                        MediaLocal(
                            songID,
                            songData,
                            songDuration,
                            songDisplayName,
                            audioUri,
                            songAlbumId,
                            songArtist ?: "Unknown",
                            date = dateAdded.toString()
                        )
                    )
                }
                it.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        result
    }

}
