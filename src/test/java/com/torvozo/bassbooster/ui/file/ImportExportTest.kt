/*
 * Runs the import-to-export path end to end, and the export failure path. Import opens the picker,
 * the preview sheet's save opens the editor, export opens the exporting screen, and the new file
 * must then appear on the files tab that stayed open. Each screen is built by hand from the intent
 * that started() finds.
 */
package com.torvozo.bassbooster.ui.file

import android.content.Intent
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.exportFolder
import com.torvozo.bassbooster.ui.file.AudioFiles.filesTab
import com.torvozo.bassbooster.ui.file.AudioFiles.music
import com.torvozo.bassbooster.ui.file.AudioFiles.names
import com.torvozo.bassbooster.ui.file.AudioFiles.row
import com.torvozo.bassbooster.ui.file.AudioFiles.started
import com.torvozo.bassbooster.ui.file.AudioFiles.waitFor
import com.torvozo.bassbooster.ui.file.AudioFiles.wav
import com.torvozo.bassbooster.ui.file.export.ErrorFileExportState
import com.torvozo.bassbooster.ui.file.export.ExportedFileExportState
import com.torvozo.bassbooster.ui.file.export.ExportingActivity
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class ImportExportTest {

    @Test
    fun anImportedFileGoesThroughTheEditorAndExportIntoTheFilesList() {
        device()
        wav(File(music, "song.wav"), 1500)
        val files = filesTab()
        files.binding.btnImport.performClick()
        // The picker is built from the intent the import button started.
        val picker = Robolectric.buildActivity(SelectAudioActivity::class.java, started(SelectAudioActivity::class.java)).setup().get()
        row(picker.binding.rvAudio, "song.wav").performClick()
        val sheet = waitFor("the preview sheet") {
            picker.supportFragmentManager.findFragmentByTag("BottomSheetAudioPreview") as BottomSheetAudioPreview?
        }
        // Saving in the preview sheet starts the editor with the chosen song.
        sheet.binding.btnSave.performClick()

        val editor = Robolectric.buildActivity(ModifyActivity::class.java, started(ModifyActivity::class.java)).setup().get()
        editor.binding.btnExport.performClick()
        val exporting = Robolectric.buildActivity(ExportingActivity::class.java, started(ExportingActivity::class.java)).setup().get()
        // The exporting view model's state becomes ExportedFileExportState once the file is
        // written.
        waitFor("the export") { exporting.viewModel.state.value as? ExportedFileExportState }

        val name = exporting.binding.tvName.text.toString()
        // The name shown is that of the written file, which must sit in the export folder; the
        // assertion message is the name.
        assertTrue(name, File(exportFolder, name).isFile)
        // The files tab, still open, must pick up the new file without being reopened.
        waitFor("the new file in the files tab") { names(files.audioAdapter).takeIf { name in it } }
        // Exactly one file is listed: the export adds no other rows.
        assertEquals(listOf(name), names(files.audioAdapter))
    }

    @Test
    fun aFailedExportShowsTheErrorState() {
        device()
        // A path in the cache folder that is never written, so the export has no input.
        val missing = File(AudioFiles.app.cacheDir, "gone.wav").path
        val exporting = Robolectric.buildActivity(ExportingActivity::class.java,
            Intent(AudioFiles.app, ExportingActivity::class.java).putExtra("arg_path", missing)).setup().get()
        waitFor("the error state") { exporting.viewModel.state.value as? ErrorFileExportState }
        // On the error state the activity finishes and shows the "an error occurred" toast.
        assertTrue(exporting.isFinishing)
        assertEquals(exporting.getString(R.string.an_error_occurred), ShadowToast.getTextOfLatestToast())
    }
}
