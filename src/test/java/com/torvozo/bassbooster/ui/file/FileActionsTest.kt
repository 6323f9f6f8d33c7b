/*
 * Walks one exported file through the files tab: opening its preview, then renaming, sharing and
 * deleting it from the row's action sheet. Robolectric only records started activities, so the
 * test builds the preview from the intent that started() returns. more() reopens the sheet for
 * each action, because each action closes or replaces the previous dialog.
 */
package com.torvozo.bassbooster.ui.file

import android.content.Intent
import android.net.Uri
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.file.AudioFiles.app
import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.exportFolder
import com.torvozo.bassbooster.ui.file.AudioFiles.filesTab
import com.torvozo.bassbooster.ui.file.AudioFiles.names
import com.torvozo.bassbooster.ui.file.AudioFiles.row
import com.torvozo.bassbooster.ui.file.AudioFiles.started
import com.torvozo.bassbooster.ui.file.AudioFiles.waitFor
import com.torvozo.bassbooster.ui.file.AudioFiles.wav
import com.torvozo.bassbooster.ui.file.dialog.DeleteAudioDialog
import com.torvozo.bassbooster.ui.file.dialog.MoreAudioBottomSheetDialog
import com.torvozo.bassbooster.ui.file.dialog.rename_audio.RenameAudioDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class FileActionsTest {

    /**
     * Opens the named row's action sheet and returns it once added; the row has to be laid out
     * first.
     */
    private fun more(files: FileFragment, name: String): MoreAudioBottomSheetDialog {
        row(files.binding.rvAudio, name).findViewById<android.view.View>(R.id.ivAction).performClick()
        return waitFor("the more sheet") {
            files.childFragmentManager.findFragmentByTag("MoreAudioBottomSheetDialog") as MoreAudioBottomSheetDialog?
        }
    }

    @Test
    fun renameShareAndDeleteFromTheFilesList() {
        device()
        val exported = wav(File(exportFolder, "mix.wav"), 1000)
        val files = filesTab()
        // Tapping the row starts the preview; started() finds that intent and the test builds the
        // activity from it.
        row(files.binding.rvAudio, "mix.wav").performClick()
        val preview = Robolectric.buildActivity(PreviewAudioActivity::class.java, started(PreviewAudioActivity::class.java)).setup().get()
        assertEquals("mix.wav", preview.binding.tvName.text.toString())

        more(files, "mix.wav").binding.layoutRename.performClick()
        val rename = waitFor("the rename dialog") {
            files.childFragmentManager.findFragmentByTag("RenameAudioDialog") as RenameAudioDialog?
        }
        // The new name is typed without an extension; the file keeps ".wav".
        rename.binding.edtName.setText("party")
        rename.binding.btnRename.performClick()
        waitFor("the renamed file in the list") { names(files.audioAdapter).takeIf { it == listOf("party.wav") } }
        // Renaming moves the file inside the export folder: the old path is gone and party.wav
        // exists.
        assertFalse(exported.exists())
        val renamed = File(exportFolder, "party.wav")
        assertTrue(renamed.isFile)

        more(files, "party.wav").binding.layoutShare.performClick()
        // Share starts the chooser at once, so it is read straight from the queue with no wait.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority is the app's FileProvider, so the file is shared by content URI, not by
        // file path.
        assertEquals(app.packageName + ".fileprovider", stream.authority)
        assertTrue(stream.path!!.endsWith("/party.wav"))

        more(files, "party.wav").binding.layoutDelete.performClick()
        waitFor("the delete dialog") {
            files.childFragmentManager.findFragmentByTag("DeleteAudioDialog") as DeleteAudioDialog?
        }.binding.btnDelete.performClick()
        // Waits on the view model's list emptying; after that the list view is hidden and the file
        // deleted.
        waitFor("the emptied list") { files.viewModel.loadingState.audios?.takeIf { it.isEmpty() } }
        assertFalse(files.binding.rvAudio.isShown)
        assertFalse(renamed.exists())
    }
}
