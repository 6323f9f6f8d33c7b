/*
 * Serves the audio repository contract for shared storage by handing each operation to one
 * injected helper. Listing and search go through fetchAudioHelper with a SqlArg built by sqlArg,
 * renames and updates go through renameFileHelper, moves through exposeFileHelper and removal
 * through deleteAudioHelper. The suspend operations wrap their helper call in runCatching and
 * return a Result, while removeAudio throws instead. Nothing is kept between calls besides the
 * helpers.
 */
package com.wz.data.repositories

import android.provider.MediaStore
import com.wz.data.helpers.delete_audio.DeleteAudioHelper
import com.wz.data.helpers.exposefile.ExposeFileHelper
import com.wz.data.helpers.fetchaudio.FetchAudioHelper
import com.wz.data.helpers.fetchaudio.SqlArg
import com.wz.data.helpers.renamefile.RenameFileHelper
import com.wz.data.helpers.share_helpers.SharedHelper
import com.wz.domain.models.Audio
import com.wz.domain.models.AudioSortType
import com.wz.domain.repositories.AudioRepository
import java.io.FileNotFoundException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking

/**
 * Audio of the shared storage, read and changed through the media store. A null or empty folder
 * means every folder.
 */
class ExternalAudioRepository(
    private val exposeFileHelper: ExposeFileHelper,
    private val fetchAudioHelper: FetchAudioHelper,
    private val renameFileHelper: RenameFileHelper,
    private val deleteAudioHelper: DeleteAudioHelper,
    private val sharedHelper: SharedHelper
) : AudioRepository {

    override suspend fun getAudios(audioSource: String?, audioSortType: AudioSortType): Result<List<Audio>> {
        // A CancellationException is thrown again rather than left in the Result, so cancelling
        // the calling coroutine still stops it.
        return runCatching { fetchAudioHelper.fetchAudios(sqlArg(null, audioSource, audioSortType)) }
            .onFailure { if (it is CancellationException) throw it }
    }

    override suspend fun updateAudio(audio: Audio): Result<Unit> {
        // An update reuses the rename path with the audio's own display name, so the shown rename
        // helper writes only the name.
        return renameAudio(audio, audio.displayName)
    }

    override suspend fun renameAudio(audio: Audio, displayName: String): Result<Unit> {
        return runCatching {
            // A false from the helper, meaning no row was updated or the pre-Q file rename failed,
            // ends up as a FileNotFoundException in the failed Result.
            if (!renameFileHelper.rename(audio, displayName)) throw FileNotFoundException(audio.path)
        }
    }

    override suspend fun moveAudio(sourcePath: String, destinationPath: String): Result<Unit> {
        return runCatching { exposeFileHelper.exposeExternal(sourcePath, destinationPath) }
    }

    override suspend fun searchAudios(
        query: String,
        audioSource: String?,
        audioSortType: AudioSortType
    ): Result<List<Audio>> {
        return runCatching { fetchAudioHelper.fetchAudios(sqlArg(query, audioSource, audioSortType)) }
            .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * Throws what the delete throws, and FileNotFoundException when nothing was removed.
     */
    override fun removeAudio(audio: Audio) {
        // runBlocking holds the calling thread until the delete finishes, because this method is
        // not suspend.
        if (!runBlocking { deleteAudioHelper.delete(audio) }) throw FileNotFoundException(audio.path)
    }

    // Folder and name filters go in as parameters; the sort type picks the column and direction.
    private fun sqlArg(query: String?, folder: String?, sortType: AudioSortType): SqlArg {
        val selection = ArrayList<String>()
        val args = ArrayList<String>()
        if (!folder.isNullOrEmpty()) {
            // For example, folder /storage/Music gives DATA LIKE ? with the argument
            // /storage/Music%, which matches every path starting with that text.
            selection.add("${MediaStore.Audio.Media.DATA} LIKE ?")
            args.add("$folder%")
        }
        if (!query.isNullOrEmpty()) {
            // For example, query rock gives DISPLAY_NAME LIKE ? with %rock%, which matches the
            // text anywhere in the name.
            selection.add("${MediaStore.Audio.Media.DISPLAY_NAME} LIKE ?")
            args.add("%$query%")
        }
        // With neither filter, both selection and args are null. With both filters the clauses
        // join as DATA LIKE ? AND DISPLAY_NAME LIKE ?, and args keep the same order so each ? gets
        // its value.
        val sqlArg = SqlArg(
            selection.joinToString(" AND ").ifEmpty { null },
            args.toTypedArray().takeIf { it.isNotEmpty() }
        )
        // Any sort type that is not by name falls back to the modification date.
        val column = if (sortType.isSortByName()) MediaStore.Audio.Media.DISPLAY_NAME
        else MediaStore.Audio.Media.DATE_MODIFIED
        // For example, a descending date sort gives DATE_MODIFIED plus " DESC".
        sqlArg.sortOrder = column + if (sortType.isAscending()) " ASC" else " DESC"
        return sqlArg
    }
}
