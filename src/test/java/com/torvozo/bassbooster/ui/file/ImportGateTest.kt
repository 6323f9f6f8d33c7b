/*
 * Checks the daily import limit on the files tab: two imports pass, the third shows the premium
 * dialog and starts nothing, watching an ad lets one more through, and a new day renews the free
 * imports. importOnce runs a full import up to the editor and drains that intent, so every later
 * check starts with an empty queue of started activities.
 */
package com.torvozo.bassbooster.ui.file

import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.ui.file.AudioFiles.app
import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.filesTab
import com.torvozo.bassbooster.ui.file.AudioFiles.music
import com.torvozo.bassbooster.ui.file.AudioFiles.row
import com.torvozo.bassbooster.ui.file.AudioFiles.sharePref
import com.torvozo.bassbooster.ui.file.AudioFiles.started
import com.torvozo.bassbooster.ui.file.AudioFiles.waitFor
import com.torvozo.bassbooster.ui.file.AudioFiles.wav
import com.torvozo.bassbooster.ui.file.dialog.DialogPremiumFile
import com.torvozo.bassbooster.ui.file.modifile.ModifyActivity
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import com.torvozo.bassbooster.ui.launch.LaunchActivity
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class ImportGateTest {

    /** Import on the files tab, pick the song and take it to the editor. */
    private fun importOnce(files: FileFragment) {
        files.binding.btnImport.performClick()
        val picker = Robolectric.buildActivity(SelectAudioActivity::class.java, started(SelectAudioActivity::class.java)).setup().get()
        row(picker.binding.rvAudio, "song.wav").performClick()
        waitFor("the preview sheet") {
            picker.supportFragmentManager.findFragmentByTag("BottomSheetAudioPreview") as BottomSheetAudioPreview?
        }.binding.btnSave.performClick()
        // Consumes the editor's intent so it cannot be taken for a later screen.
        started(ModifyActivity::class.java)
    }

    /**
     * The premium dialog is added to the files fragment's child fragment manager under this tag.
     */
    private fun premiumDialog(files: FileFragment) =
        waitFor("the premium dialog") { files.childFragmentManager.findFragmentByTag("DialogPremiumFile") as DialogPremiumFile? }

    @Test
    fun twoFreeImportsThenThePremiumOrAdDialogAndANewDayRenewsThem() {
        device()
        wav(File(music, "song.wav"), 1000)
        var files = filesTab()
        importOnce(files)
        importOnce(files)
        files.binding.btnImport.performClick()
        val dialog = premiumDialog(files)
        // The blocked import starts no activity at all.
        assertNull(shadowOf(app).nextStartedActivity)

        // A watched ad unlocks one more import for the day.
        dialog.binding.btnWatchAd.performClick()
        // After the ad, the picker starts without another tap on Import.
        started(SelectAudioActivity::class.java)

        // The next day the splash renews the free imports.
        val yesterday = Calendar.getInstance()[Calendar.DAY_OF_YEAR] - 1L
        // Backdates both unlock dates so the next launch sees a new day.
        sharePref.editor.putLong(app.getString(R.string.save_date_unlock_file), yesterday)
            .putLong("save_date_unlock_file_vip", yesterday).putBoolean("time_unlock_file_vip", true).commit()
        // Running the launch activity is what renews the free imports.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // A new main screen is opened so its files tab reads the renewed state.
        files = filesTab()
        importOnce(files)
        importOnce(files)
        files.binding.btnImport.performClick()
        premiumDialog(files)
    }
}
