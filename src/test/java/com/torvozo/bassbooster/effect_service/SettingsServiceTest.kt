/*
 * Seeds the preference files an earlier run would leave, then opens MainActivity. It takes the
 * service start that MainActivity recorded and runs SettingsService by hand, then checks the
 * restored equalizer gains, the reverb state and the foreground notification. The test goes on
 * with the same service: a switch tap on the equalizer tab changes the gains, and a volume
 * broadcast after an outside change to the music volume updates the booster's volume level. Every
 * step reads the state the step before it left, so the order matters.
 */
package com.torvozo.bassbooster.effect_service

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.torvozo.bassbooster.App
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.di.HiltEntryPoint
import com.torvozo.bassbooster.effect_service.effect_managers.reverbmanager.PresetReverbManager
import com.torvozo.bassbooster.ui.EffectTabsHost
import com.torvozo.bassbooster.ui.equalizer.EqualizerFragment
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

/** A new start of the app with effects saved by an earlier run: MainActivity starts SettingsService, which restores them. */
@RunWith(AppTestRunner::class)
class SettingsServiceTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Reads the pre-EQ gain of bands 0 to 9 on channel 0 of the live DynamicsProcessing. The !!
     * calls fail the test if the processing settings or the effect were never built.
     */
    private fun gains() = (0 until 10).map { app.processingSettings!!.dynamicsProcessing!!.getPreEqBandByChannelIndex(0, it).gain }

    @Test
    fun aRestartWithSavedEffectsRestoresThemThroughSettingsService() {
        // What an earlier run left: equalizer on with Rock (id 9), reverb on with the third reverb.
        app.getSharedPreferences(app.getString(R.string.equalizer), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.key_equalizer_enabled), true)
            .putLong(app.getString(R.string.key_selected_category), 9L).commit()
        // Both files are written with commit, which is synchronous, so the values are stored
        // before the activity opens.
        app.getSharedPreferences(app.getString(R.string.reverb), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.key_reverb_enabled), true)
            .putInt(app.getString(R.string.current_reverb), 3).commit()

        // The activity controller is kept for the equalizer tab tap later in the test.
        val main = EffectTabsHost.open().get()
        // nextStartedService pops the first service intent recorded by the shadow application.
        // Robolectric does not run that service, so it is built by hand below.
        val start = shadowOf(app).nextStartedService
        assertEquals(SettingsService.ACTION_INIT, start.action)
        // The service is built from the recorded intent, so onStartCommand sees ACTION_INIT.
        // create is called before startCommand, in the same order the system uses.
        val service = Robolectric.buildService(SettingsService::class.java, start).create().startCommand(0, 1).get()
        // Gives the restore work 1.5 s of looper and wall-clock time before the effects are read.
        EffectTabsHost.settle(1500)

        assertEquals(listOf(5f, 2f, -3f, -6f, -3f, 3f, 6f, 8f, 8f, 8f), gains())
        // The reverb manager comes from the Hilt graph through the entry point. It is cast to the
        // concrete class so its PresetReverb can be reached.
        val reverbManager = EntryPointAccessors.fromApplication(app, HiltEntryPoint::class.java).getReverbManager() as PresetReverbManager
        assertTrue(reverbManager.presetReverb!!.enabled)
        // The preset set on the effect must equal the manager's current reverb value narrowed to
        // Short.
        assertEquals(reverbManager.getCurrentReverb().value.toShort(), reverbManager.presetReverb!!.preset)
        // Null would mean the service posted no foreground notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // A later "off" from the screen now flattens the restored gains.
        EffectTabsHost.tab<EqualizerFragment>(main, 2).binding.equalizerSwitch.performClick()
        assertEquals(listOf(1f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, -1f, -1f), gains())

        // A change of the music stream's volume made outside the app reaches the volume level.
        val audio = app.getSystemService(AudioManager::class.java)
        // Sets the music volume to half of the stream maximum, using integer division: a maximum
        // of 15 gives 7.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0)
        // The test sends the volume-change action itself, so that the app's receiver runs.
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        EffectTabsHost.settle(300)
        // The expected level is the volume as a percentage of the maximum in integer arithmetic:
        // with a maximum of 15, 7 * 100 / 15 = 46.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2 * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            service.boosterVolumeManager.volumeLevel)
    }
}
