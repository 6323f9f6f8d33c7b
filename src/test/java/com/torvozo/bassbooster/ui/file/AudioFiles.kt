/*
 * Shared fixtures for the Robolectric tests of the files screens: getters that resolve the
 * application, its preferences and folders, a device setup, a writer for small silent WAV files,
 * and a polling helper. Tests call device() first, write files with wav(), open a screen, then use
 * waitFor and the helpers built on it (started, row, filesTab) to step the main looper until the
 * app reaches the state they check. The one piece of shared state is Robolectric's queue of
 * started activity intents, which started() drains as it searches.
 */
package com.torvozo.bassbooster.ui.file

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.runtime.factory.AppSingletonFactory
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.ui.MainActivity
import com.wz.domain.models.Audio
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.FakeMediaStore
import start.NativeLibs

/** What the audio-file tests share: the device (media provider, engine, grant), audio files, the stepped clock. */
object AudioFiles {
    /**
     * These are getters, not stored values, so each access resolves against the application
     * Robolectric created for the test now running.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the preferences through the Hilt entry point, so tests write to the same SharePref
     * instance the app's code reads.
     */
    val sharePref: SharePref get() = EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java).getSharePref()
    val music: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
    /** The code's own export folder (AppSingletonFactory kind 15). */
    val exportFolder: File get() = File(AppSingletonFactory(15).invoke() as String)

    /** The device's media provider and engine, and the audio-read grant the user gives. */
    fun device() {
        FakeMediaStore.install()
        NativeLibs.load()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    /** Writes a silent PCM WAV (8 kHz, mono, 8 bit) of [ms] milliseconds. */
    fun wav(file: File, ms: Int): File {
        // Bytes of sample data: 8000 samples per second at one byte each is 8 bytes per
        // millisecond, so 1000 ms gives 8000 bytes.
        val data = 8 * ms
        // Writes the n low-order bytes of v, least significant first, as WAV requires; for example
        // le(8000, 4) gives 0x40, 0x1F, 0, 0.
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        // Creates the Music or export folder when a test writes into it first.
        file.parentFile!!.mkdirs()
        // The standard 44-byte RIFF/WAVE header: the RIFF size is 36 + data (everything after its
        // own 8 bytes), then a 16-byte fmt chunk (PCM, 1 channel, 8000 Hz, 8000 bytes/s, block 1,
        // 8 bits) and the data chunk. Every sample is 0x80, the midpoint of unsigned 8-bit PCM,
        // which is silence.
        file.writeBytes("RIFF".toByteArray() + le(36 + data, 4) + "WAVEfmt ".toByteArray() + le(16, 4) + le(1, 2) +
            le(1, 2) + le(8000, 4) + le(8000, 4) + le(1, 2) + le(8, 2) + "data".toByteArray() + le(data, 4) +
            ByteArray(data) { 0x80.toByte() })
        return file
    }

    /** Runs the main looper in step with the clock until [probe] gives a value (up to 15 s). */
    fun <T : Any> waitFor(what: String, probe: () -> T?): T {
        // 300 rounds of 50 ms advance the looper clock by 15 s in all; the clock moves first and
        // the probe runs after it, each round.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The return leaves waitFor itself, so the first non-null probe value ends the wait.
            probe()?.let { return it }
            // The real sleep gives background threads time to post their results to the main
            // looper before the next round.
            Thread.sleep(50)
        }
        // error() throws IllegalStateException, naming what was awaited, so a failing test says
        // which step stalled.
        error("timed out waiting for $what")
    }

    /** The next activity of class [cls] that the app starts (others, such as the splash's next screen, are passed). */
    fun started(cls: Class<*>): Intent =
        waitFor(cls.simpleName) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name } }

    /**
     * Keeps only Audio items, so ad rows and other items never enter the name lists that tests
     * compare.
     */
    fun names(adapter: BaseAudioAdapter) = adapter.items.filterIsInstance<Audio>().map { it.displayName }

    /** The list row showing [name], once laid out. */
    fun row(list: RecyclerView, name: String): View = waitFor("row $name") {
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() == name }
    }

    /** The main screen opened on its files tab, as the app's tab intent extra opens it. */
    fun filesTab(): FileFragment {
        // setup() takes the activity through create, start and resume; the extra makes it open the
        // files tab.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("android.media.TYPE", 3)).setup().get()
        return waitFor("the files tab") {
            // Waits for the fragment to be resumed, so its view, binding and view model exist
            // before the test uses them.
            main.supportFragmentManager.fragments.filterIsInstance<FileFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
    }
}
