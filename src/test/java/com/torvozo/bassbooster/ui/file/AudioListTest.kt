/*
 * Tests of the audio lists: a stale fetch racing a newer one on the files tab, the picker's stored
 * sort order together with its search, the folder scan's fallback artist, and reuse of an ad row.
 * HeldMediaStore lets a test freeze one media query in flight by blocking the querying thread on
 * two latches, which the test opens and awaits in order.
 */
package com.torvozo.bassbooster.ui.file

import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.soldatia.ads.native_ad.AdmobNativeHelper
import com.torvozo.bassbooster.ads.NativeAdHelper
import com.torvozo.bassbooster.databinding.ItemCategoryNativeAdBinding
import com.torvozo.bassbooster.ui.file.AudioFiles.app
import com.torvozo.bassbooster.ui.file.AudioFiles.device
import com.torvozo.bassbooster.ui.file.AudioFiles.exportFolder
import com.torvozo.bassbooster.ui.file.AudioFiles.filesTab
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.AppTestRunner
import start.FakeMediaStore

@RunWith(AppTestRunner::class)
class AudioListTest {

    /** The media provider with a query held, once [hold] is set, until [release] opens: a query still running. */
    class HeldMediaStore : FakeMediaStore() {
        /**
         * Volatile because the test thread sets it while the query runs on another thread.
         */
        @Volatile var hold = false
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                           sortOrder: String?): Cursor {
            // Clears hold before blocking, so only the first query after it is set is held and
            // later ones pass straight through. release.await() has no timeout, so the test must
            // count release down.
            if (hold) { hold = false; held.countDown(); release.await() }
            return super.query(uri, projection, selection, selectionArgs, sortOrder)
        }
    }

    @Test
    fun aFetchThatANewerOneReplacesWhileItsQueryRunsLeavesTheNewerList() {
        device()
        wav(File(exportFolder, "mix.wav"), 1000)
        // Registers a HeldMediaStore for the "media" authority, so the app's media queries reach
        // this instance and the test can hold one.
        val store = Robolectric.buildContentProvider(HeldMediaStore::class.java)
            .create(ProviderInfo().apply { authority = "media"; name = HeldMediaStore::class.java.name }).get()
        val files = filesTab()
        // Waits for the first list before setting hold, so the initial load is never the fetch
        // that gets held.
        waitFor("the list") { names(files.audioAdapter).takeIf { it == listOf("mix.wav") } }
        store.hold = true
        files.viewModel.fetchAudios()
        // The first fetch is now stuck inside query; the 15 s bound fails the test if it never
        // arrives.
        assertTrue(store.held.await(15, TimeUnit.SECONDS))
        // A second fetch replaces the first while the first is still blocked.
        files.viewModel.fetchAudios()
        // The newer fetch finishes first, while the replaced one stays blocked.
        waitFor("the newer fetch") { files.viewModel.loadingState.takeIf { !it.isLoading } }
        // Lets the replaced query return; its result arrives after the newer one and must not
        // overwrite it.
        store.release.countDown()
        // No child jobs left in the view model's scope means the replaced fetch's coroutine has
        // ended, however it ended.
        waitFor("the replaced fetch's end") { files.viewModel.viewModelScope.coroutineContext.job.children.none().takeIf { it } }
        assertEquals(listOf("mix.wav"), files.viewModel.loadingState.audios?.map { it.displayName })
        assertTrue(files.binding.rvAudio.isShown)
    }

    @Test
    fun thePickerListsTheDeviceAudioInTheStoredSortOrderAndASortChangeKeepsTheSearch() {
        device()
        for (name in listOf("beat.wav", "arp.wav", "choir.wav", "bass.mp3")) wav(File(music, name), 1000)
        // commit() writes synchronously, so the picker reads the stored sort type when it starts.
        sharePref.editor.putString("audio_sort_type", AudioSortType.AscendingName.name).commit()
        val picker = Robolectric.buildActivity(SelectAudioActivity::class.java).setup().get()
        // Ascending by name: "bass.mp3" comes before "beat.wav" because 'a' sorts before 'e'.
        waitFor("the sorted list") { names(picker.audioAdapter).takeIf { it.size == 4 } }
            .let { assertEquals(listOf("arp.wav", "bass.mp3", "beat.wav", "choir.wav"), it) }

        // Only "beat.wav" and "bass.mp3" contain "b", so the search leaves two rows.
        picker.binding.edtSearch.setText("b")
        waitFor("the search") { names(picker.audioAdapter).takeIf { it.size == 2 } }
        // Descending order must still apply the search: the list stays at two names, with beat
        // before bass.
        picker.onSortTypeSelected(AudioSortType.DescendingName)
        waitFor("the search in the new order") {
            names(picker.audioAdapter).takeIf { it == listOf("beat.wav", "bass.mp3") }
        }
    }

    @Test
    fun aFolderScanKeepsTheRowsWhoseArtistIsMissing() {
        device()
        for (name in listOf("one.wav", "two.wav")) wav(File(music, name), 1000)
        // queryFolder is a suspend function, so runBlocking runs it on the test thread.
        val rows = runBlocking { LocalMediaProvider(app).queryFolder(music.path) }
        // The silent WAVs carry no tags; both rows are kept and get the artist "Unknown".
        assertEquals(listOf("Unknown", "Unknown"), rows.map { it.artist })
    }

    @Test
    fun aRecycledAdRowShowsOnlyTheNewAd() {
        // Puts two NativeAd objects with fixed texts in the helper's pool, so each of the two
        // binds has an ad to take.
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
        // View type 0 gives the ad row binding, as the cast requires.
        val row = adapter.inflateBinding(FrameLayout(app), 0) as ItemCategoryNativeAdBinding
        // Binding twice into the same row is what happens when a recycled row is reused.
        repeat(2) { adapter.bindItem(row, NativeAdHelper.createSmallNativePackage(app), app) }
        // One child means the first ad's view was removed before the second was added.
        assertEquals(1, row.layoutNativeAd.childCount)
    }
}
