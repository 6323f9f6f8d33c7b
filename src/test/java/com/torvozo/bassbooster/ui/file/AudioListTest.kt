package com.torvozo.bassbooster.ui.file

import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.music
import com.torvozo.bassbooster.ui.file.AudioFiles.names
import com.torvozo.bassbooster.ui.file.AudioFiles.sharePref
import com.torvozo.bassbooster.ui.file.AudioFiles.waitFor
import com.torvozo.bassbooster.ui.file.AudioFiles.wav
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import com.wz.domain.models.AudioSortType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class AudioListTest {

    @Test
    fun thePickerListsTheDeviceAudioInTheStoredSortOrderAndASortChangeKeepsTheSearch() {
        device()
        for (name in listOf("beat.wav", "arp.wav", "choir.wav", "bass.mp3")) wav(File(music, name), 1000)
        sharePref.editor.putString("audio_sort_type", AudioSortType.AscendingName.name).commit()
        val picker = Robolectric.buildActivity(SelectAudioActivity::class.java).setup().get()
        waitFor("the sorted list") { names(picker.audioAdapter).takeIf { it.size == 4 } }
            .let { assertEquals(listOf("arp.wav", "bass.mp3", "beat.wav", "choir.wav"), it) }

        picker.binding.edtSearch.setText("b")
        waitFor("the search") { names(picker.audioAdapter).takeIf { it.size == 2 } }
        picker.onSortTypeSelected(AudioSortType.DescendingName)
        waitFor("the search in the new order") {
            names(picker.audioAdapter).takeIf { it == listOf("beat.wav", "bass.mp3") }
        }
    }
}
