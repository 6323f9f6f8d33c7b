/*
 * Drives the editor screen on a 1.2 s silent WAV: the effects page's starting values, playback
 * stopping at the end and restarting on Play, and a music-type preset changing the speed bar. Each
 * step waits on the main looper through waitFor, because playback and the bottom sheet update the
 * views asynchronously.
 */
package com.torvozo.bassbooster.ui.file

import android.content.Intent
import android.net.Uri
import com.torvozo.bassbooster.ui.file.AudioFiles.app
import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.music
import com.torvozo.bassbooster.ui.file.AudioFiles.waitFor
import com.torvozo.bassbooster.ui.file.AudioFiles.wav
import com.torvozo.bassbooster.ui.file.dialog.MusicTypeBottomSheetDialog
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.ui.file.page.BoosterModifyFragment
import com.wz.domain.models.Audio
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class EditorTest {

    @Test
    fun theEditorShowsTimeAndThePresetTempoAndPlaysAgainAfterTheEnd() {
        device()
        val song = wav(File(music, "song.wav"), 1200)
        // Duration 1200 matches the written file; the Audio is handed over as JSON under
        // "arg_audio".
        val audio = Audio(1, song.name, "", 1200, song.path, Uri.fromFile(song), 0)
        val editor = Robolectric.buildActivity(ModifyActivity::class.java,
            Intent(app, ModifyActivity::class.java).putExtra("arg_audio", audio.toJson())).setup().get()
        // The effects page is a child fragment; waiting for resume ensures its binding exists.
        val page = waitFor("the effects page") {
            editor.supportFragmentManager.fragments.filterIsInstance<BoosterModifyFragment>().firstOrNull()?.takeIf { it.isResumed }
        }
        // The reverb label starts at "0".
        assertEquals("0", page.binding.tvReverb.text.toString())

        // The position label shows time while the engine plays; at the end it stops, and Play starts it again.
        waitFor("the end") { (!editor.isPlaying).takeIf { it } }
        editor.binding.btnPlay.performClick()
        // A progress value inside 300..1000 after the end shows playback started again and moved
        // forward.
        waitFor("playing again from the start") { editor.binding.progressBar.progress.takeIf { it in 300..1000 } }
        assertTrue(editor.isPlaying)
        // The position label reads as two digits, a colon and two digits.
        assertTrue(editor.binding.tvProgress.text.toString().matches(Regex("\\d\\d:\\d\\d")))

        // The "Bass" preset (tempo 1.5) shows its tempo on the speed bar.
        page.binding.layoutMusicType.performClick()
        // The music-type sheet is added to the page's child fragment manager, so it is looked up
        // there by tag.
        val types = waitFor("the music types") {
            page.childFragmentManager.findFragmentByTag("MusicTypeBottomSheetDialog") as MusicTypeBottomSheetDialog?
        }
        // Child 2 is the Bass row; waiting returns it once the list is laid out.
        waitFor("the Bass row") { types.binding.recyclerView.getChildAt(2) }.performClick()
        // The speed bar's label must read "1.5x", the preset's tempo.
        waitFor("the preset") { page.binding.seekBarSpeed.binding.progressText.text.toString().takeIf { it == "1.5x" } }
    }
}
