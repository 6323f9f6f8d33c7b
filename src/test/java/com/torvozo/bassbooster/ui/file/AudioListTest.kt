package com.torvozo.bassbooster.ui.file

import android.widget.FrameLayout
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.torvozo.bassbooster.ads.NativeAdHelper
import com.torvozo.bassbooster.databinding.ItemCategoryNativeAdBinding
import com.torvozo.bassbooster.ui.file.AudioFiles.app
import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.music
import com.torvozo.bassbooster.ui.file.AudioFiles.names
import com.torvozo.bassbooster.ui.file.AudioFiles.sharePref
import com.torvozo.bassbooster.ui.file.AudioFiles.waitFor
import com.torvozo.bassbooster.ui.file.AudioFiles.wav
import com.torvozo.bassbooster.ui.file.adapter.AudioAdapter
import com.torvozo.bassbooster.ui.file.provider.LocalMediaProvider
import com.torvozo.bassbooster.ui.file.selectaudio.SelectAudioActivity
import com.wz.domain.models.AudioSortType
import java.io.File
import kotlinx.coroutines.runBlocking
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

    @Test
    fun aFolderScanKeepsTheRowsWhoseArtistIsMissing() {
        device()
        for (name in listOf("one.wav", "two.wav")) wav(File(music, name), 1000)
        val rows = runBlocking { LocalMediaProvider(app).queryFolder(music.path) }
        assertEquals(listOf("Unknown", "Unknown"), rows.map { it.artist })
    }

    @Test
    fun aRecycledAdRowShowsOnlyTheNewAd() {
        repeat(2) {
            AdmobNativeHelper.getInstance(app).nativeAds.add(object : NativeAd() {
                override fun getHeadline() = "Ad"
                override fun getBody() = "body"
                override fun getCallToAction() = "Install"
                override fun getIcon(): Image? = null
                override fun getResponseInfo(): ResponseInfo? = null
                override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            })
        }
        val adapter = AudioAdapter()
        val row = adapter.inflateBinding(FrameLayout(app), 0) as ItemCategoryNativeAdBinding
        repeat(2) { adapter.bindItem(row, NativeAdHelper.createSmallNativePackage(app), app) }
        assertEquals(1, row.layoutNativeAd.childCount)
    }
}
