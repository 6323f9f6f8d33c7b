/*
 * Mimics the media provider in tests with an in-memory SQLite table that mirrors the audio files
 * in shared storage. query first runs scan, which drops rows whose files are gone and adds rows
 * for new files, and then hides pending rows. insert, update and delete change the file and its
 * row together. openFile, update and delete find their targets through rows, which, like query,
 * narrows a URI ending in an id to that id through where. install registers the provider and
 * copies the start's audio files into Music, where the next scan picks them up.
 */
package start

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Audio.Media
import java.io.File
import java.io.RandomAccessFile
import org.robolectric.Robolectric

/**
 * Stand-in for the device's media provider (authority `media`), which Robolectric lacks: an in-memory audio table that
 * indexes the audio files present in the device's shared storage (rescanned on each query, so files written or
 * removed by anyone show), with the query, insert, openFile, update and delete that the app calls. An insert makes
 * its file under RELATIVE_PATH; renaming DISPLAY_NAME renames the file; a delete removes it. Pending rows are hidden
 * from queries. DURATION is read from a WAV header (0 for other formats); ARTIST and ALBUM stay
 * null, as for an untagged file.
 */
open class FakeMediaStore : ContentProvider() {
    /**
     * Each instance starts with an empty table. Because _data is UNIQUE, scan's CONFLICT_IGNORE
     * insert skips files already indexed. is_pending defaults to 0, so scanned rows are visible.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, _display_name TEXT, " +
            "title TEXT, artist TEXT, duration INTEGER, date_added INTEGER, date_modified INTEGER, " +
            "relative_path TEXT, mime_type TEXT, album TEXT, album_id INTEGER, _size INTEGER, is_pending INTEGER DEFAULT 0)")
    }
    /**
     * Read on every use, not cached, so it follows what Environment returns at that moment.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()
    /** Robolectric splits the shared storage: the public folders (Music, …) are not under getExternalStorageDirectory. */
    private val roots: List<File> get() = listOf(root, Environment.getExternalStoragePublicDirectory(null)).distinct()

    override fun onCreate() = true

    override fun getType(uri: Uri): String? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor {
        scan()
        val (where, args) = where(uri, selection, selectionArgs)
        // The caller's selection sits inside parentheses after is_pending = 0, so an OR in it
        // cannot bring pending rows back.
        return db.query("audio", projection, "is_pending = 0 AND ($where)", args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, so the puts below leave the caller's ContentValues unchanged.
        val v = ContentValues().apply { values?.let { putAll(it) } }
        // With no RELATIVE_PATH the file goes to Music under root. For example, "Music/Rec/" and
        // "a.wav" give root/Music/Rec/a.wav. A null DISPLAY_NAME makes File throw
        // NullPointerException.
        val file = File(File(root, v.getAsString(Media.RELATIVE_PATH) ?: Environment.DIRECTORY_MUSIC),
            v.getAsString(Media.DISPLAY_NAME))
        file.parentFile?.mkdirs()
        file.createNewFile()
        v.put(Media.DATA, file.path)
        v.put(Media.TITLE, file.nameWithoutExtension)
        v.put(Media.DATE_MODIFIED, file.lastModified() / 1000)
        // Inserting the same path twice throws, because _data is UNIQUE. A caller's IS_PENDING of
        // 1 is kept, so the row stays hidden from query until an update sets it back to 0.
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, db.insertOrThrow("audio", null, v))
    }

    /**
     * single() throws unless exactly one row matches. rows does not filter pending rows, so a file
     * inserted as pending can still be opened for writing.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(rows(uri, null, null).single().second), ParcelFileDescriptor.parseMode(mode))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val rows = rows(uri, selection, selectionArgs)
        for ((id, path) in rows) {
            val v = ContentValues().apply { values?.let { putAll(it) } }
            var file = File(path)
            v.getAsString(Media.DISPLAY_NAME)?.takeIf { it != file.name }?.let { name ->
                val target = File(file.parentFile, name)
                // A rename that would overwrite an existing file, or that fails, returns 0 at
                // once. Rows handled before it keep their changes; later rows are left as they
                // were.
                if (target.exists() || !file.renameTo(target)) return 0
                file = target
                v.put(Media.DATA, file.path)
                v.put(Media.TITLE, file.nameWithoutExtension)
            }
            // Duration and date are re-read from the file on every update, so once the app has
            // written a WAV, DURATION reflects its size.
            v.put(Media.DURATION, durationMs(file))
            v.put(Media.DATE_MODIFIED, file.lastModified() / 1000)
            db.update("audio", v, "_id = ?", arrayOf(id.toString()))
        }
        return rows.size
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val rows = rows(uri, selection, selectionArgs)
        rows.forEach { (id, path) -> File(path).delete(); db.delete("audio", "_id = ?", arrayOf(id.toString())) }
        return rows.size
    }

    private fun where(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Pair<String, Array<String>?> {
        // Without a numeric last segment, for example a collection URI, the selection is used as
        // given, or "1" (true) when there is none; the map turns Array<out String> into
        // Array<String>.
        val id = uri.lastPathSegment?.toLongOrNull() ?: return (selection ?: "1") to selectionArgs?.map { it }?.toTypedArray()
        // For example, .../media/7 with "title = ?" and ["x"] gives "_id = ? AND (title = ?)" with
        // ["7", "x"]. The id comes first to match the first placeholder.
        return "_id = ? AND (${selection ?: "1"})" to arrayOf(id.toString(), *(selectionArgs ?: emptyArray()))
    }

    /**
     * Returns (id, path) pairs without scanning and including pending rows.
     */
    private fun rows(uri: Uri, selection: String?, selectionArgs: Array<out String>?): List<Pair<Long, String>> {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.query("audio", arrayOf("_id", "_data"), where, args, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
        }
    }

    /** Indexes the audio files of the shared storage that are not indexed yet, and drops the rows of files now gone. */
    private fun scan() {
        // Only non-pending rows are checked, so a pending row survives even while its file is
        // missing.
        db.query("audio", arrayOf("_id", "_data"), "is_pending = 0", null, null, null, null).use { c ->
            while (c.moveToNext()) if (!File(c.getString(1)).exists()) db.delete("audio", "_id = ?", arrayOf(c.getString(0)))
        }
        // The extension is lowercased, so SONG.MP3 counts. A file reached from both roots maps to
        // one row because _data is UNIQUE.
        for (top in roots) top.walkTopDown().filter { it.isFile && it.extension.lowercase() in AUDIO }.forEach { file ->
            val v = ContentValues()
            v.put(Media.DATA, file.path)
            v.put(Media.DISPLAY_NAME, file.name)
            v.put(Media.TITLE, file.nameWithoutExtension)
            v.put(Media.DURATION, durationMs(file))
            v.put(Media.DATE_ADDED, file.lastModified() / 1000)
            v.put(Media.DATE_MODIFIED, file.lastModified() / 1000)
            // The path is relative to the root being walked, plus "/": top/Music/x.mp3 gives
            // "Music/", and a file directly in top gives "/".
            v.put(Media.RELATIVE_PATH, file.parentFile!!.relativeTo(top).path + "/")
            v.put(Media.MIME_TYPE, "audio/" + file.extension.lowercase())
            // Existing rows are left untouched, so renames and values written by update persist
            // across scans.
            db.insertWithOnConflict("audio", null, v, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    companion object {
        private val AUDIO = setOf("mp3", "wav", "m4a", "aac", "ogg", "flac", "opus", "amr")

        /** Length in ms of a PCM WAV file from its header (byte rate, data size); 0 when the file is no WAV. */
        fun durationMs(file: File): Long = runCatching {
            // Assumes the 44-byte canonical header and treats everything after it as data. A byte
            // rate of 176_400 and a 176_444-byte file give 1000 ms. A file shorter than 44 bytes
            // makes readFully throw, which runCatching turns into 0.
            RandomAccessFile(file, "r").use { f ->
                val h = ByteArray(44).also { f.readFully(it) }
                // Reads a little-endian 32-bit value, masking each byte with 0xff so a negative
                // byte does not spread its sign bits.
                fun int(at: Int) = (h[at].toLong() and 0xff) or ((h[at + 1].toLong() and 0xff) shl 8) or
                    ((h[at + 2].toLong() and 0xff) shl 16) or ((h[at + 3].toLong() and 0xff) shl 24)
                // A zero byte rate returns 0 instead of dividing by zero.
                if (String(h, 0, 4) != "RIFF" || String(h, 8, 4) != "WAVE" || int(28) == 0L) 0L
                else (f.length() - 44) * 1000 / int(28)
            }
        }.getOrDefault(0L)

        /**
         * Registers the stand-in as the media provider, for the start and the tests. The start's option `start.audio`:
         * comma-separated paths of the user's audio files, copied into the device's Music folder.
         */
        fun install(): String {
            // The authority "media" is the one MediaStore URIs use, so resolver calls for them
            // reach this provider.
            val info = ProviderInfo().apply { authority = "media"; name = FakeMediaStore::class.java.name }
            Robolectric.buildContentProvider(FakeMediaStore::class.java).create(info)
            val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).apply { mkdirs() }
            // An unset or blank option copies nothing. Paths are trimmed, and copyTo overwrites,
            // so repeating a start replaces earlier copies.
            val copied = (System.getProperty("start.audio") ?: "").split(',').filter { it.isNotBlank() }
                .map { File(it.trim()).copyTo(File(music, File(it.trim()).name), true).name }
            return "media provider; Music <- $copied"
        }
    }
}
