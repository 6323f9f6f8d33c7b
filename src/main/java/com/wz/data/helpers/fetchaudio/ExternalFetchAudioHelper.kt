/*
 * Reads audio rows from MediaStore's external audio collection on the IO dispatcher and turns them
 * into Audio models. Both public methods pass their SqlArg to queryAudios. It runs the query with
 * a fixed projection, resolves the column indexes and hands the cursor to a callback, which
 * decides how many rows to read. Exceptions inside the callback are swallowed, so callers get only
 * what was built before the failure.
 */
package com.wz.data.helpers.fetchaudio

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.wz.domain.models.Audio
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExternalFetchAudioHelper(private val context: Context) : FetchAudioHelper {

    /**
     * Calls onQueryListener at most once, and not at all when the resolver returns a null cursor.
     * The indexes are passed in projection order.
     */
    private fun queryAudios(
        sqlArg: SqlArg,
        onQueryListener: (
            cursor: Cursor,
            idIndex: Int,
            displayNameIndex: Int,
            artistIndex: Int,
            durationIndex: Int,
            dataIndex: Int,
            dateModifiedIndex: Int
        ) -> Unit
    ) {

        // DATA holds the file path, which is later stored in Audio.path.
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED
        )

        // Android Q and later query the primary external volume. Older versions use the legacy
        // external content URI.
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Audio.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL_PRIMARY
            ) else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI


        val cursor = context.contentResolver.query(
            uri,
            projection,
            sqlArg.selection,
            sqlArg.selectionArgs,
            sqlArg.sortOrder
        )

        // Rows are read inside use, so the cursor is closed after the listener returns or fails.
        cursor?.use { c ->
            try {
                // A missing column throws here, and the catch below absorbs it before the listener
                // runs.
                val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
                val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
                val artistColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
                val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                val dataColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val dateModifiedColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)

                onQueryListener(
                    c,
                    idColumn,
                    displayNameColumn,
                    artistColumn,
                    durationColumn,
                    dataColumn,
                    dateModifiedColumn
                )
            } catch (e: Exception) {
                // A failed read keeps whatever was collected so far
            } finally {
                try {
                    c.close()
                } catch (e: Exception) {
                    // Errors while closing are ignored
                }
            }
        }
    }

    /**
     * Collects every row in cursor order. An empty result, a null cursor or a failure before the
     * first row all give an empty list.
     */
    override suspend fun fetchAudios(sqlArg: SqlArg): ArrayList<Audio> {
        return withContext(Dispatchers.IO) {
            val audios = arrayListOf<Audio>()

            queryAudios(
                sqlArg,
                onQueryListener = { c, idColumn, displayNameColumn, artistColumn, durationColumn, dataColumn, dateModifiedColumn ->
                    while (c.moveToNext()) {
                        val id = c.getLong(idColumn)
                        val title = c.getString(displayNameColumn)
                        // Only a null artist is replaced with an empty string. The title and path
                        // are passed on as read.
                        val artist = c.getString(artistColumn) ?: ""
                        val duration = c.getLong(durationColumn)
                        val data = c.getString(dataColumn)
                        val dateModified = c.getLong(dateModifiedColumn)

                        // The item URI is always the legacy external collection URI with the row
                        // id appended, whichever collection was queried.
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        val audio = Audio(
                            id = id,
                            displayName = title,
                            artist = artist,
                            duration = duration,
                            path = data,
                            uri = uri,
                            dateModifier = dateModified
                        )

                        audios.add(audio)
                    }
                }
            )

            audios
        }
    }

    /**
     * Uses only the first row and ignores any later matches, so the selection or sort order
     * decides which audio is returned.
     */
    override suspend fun getAudio(sqlArg: SqlArg): Audio {
        return withContext(Dispatchers.IO) {
            var audio: Audio? = null

            queryAudios(
                sqlArg,
                onQueryListener = { c, idColumn, displayNameColumn, artistColumn, durationColumn, dataColumn, dateModifiedColumn ->
                    if (c.moveToNext()) {
                        val id = c.getLong(idColumn)
                        val title = c.getString(displayNameColumn)
                        val artist = c.getString(artistColumn) ?: ""
                        val duration = c.getLong(durationColumn)
                        val data = c.getString(dataColumn)
                        val dateModified = c.getLong(dateModifiedColumn)

                        val uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                        )

                        audio = Audio(
                            id = id,
                            displayName = title,
                            artist = artist,
                            duration = duration,
                            path = data,
                            uri = uri,
                            dateModifier = dateModified
                        )
                    }
                }
            )

            // No matching row, a null cursor or a swallowed error before assignment all end in
            // FileNotFoundException.
            audio ?: throw FileNotFoundException()
        }
    }
}
