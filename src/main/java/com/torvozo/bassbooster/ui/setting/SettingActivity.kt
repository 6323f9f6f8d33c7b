package com.torvozo.bassbooster.ui.setting

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.callbacks.MultiCallback
import app.runtime.factory.ValueProvider
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.CommonDialogPermission
import com.torvozo.bassbooster.common.dialog.DialogPermissionAudio
import com.torvozo.bassbooster.databinding.ActivitySettingBinding
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.ui.PermissionOverlayActivity
import com.torvozo.bassbooster.ui.music.repository.AppAudioRepository
import com.torvozo.bassbooster.utils.LanguageProvider
import com.torvozo.bassbooster.utils.PermissionManager
import com.torvozo.bassbooster.utils.SaleUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * Settings: the floating window and edge glow switches, and entries that open other screens.
 * Clicks go through SettingClickListener and SettingClickAction, switches through
 * SettingCheckedChangeListener.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(),
    DialogPermissionAudio.SettingPermissionDialogListener, CommonDialogPermission.CommonDialogListener {

    @Inject
    lateinit var appAudioRepository: AppAudioRepository

    @Inject
    lateinit var visualizerManager: VisualizerManager

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var saleUtil: SaleUtil

    /** Holds the GoogleMobileAdsConsentManager, built on first use. */
    @JvmField
    val consentManager: Lazy<Any?> = lazy { ValueProvider(20, this).invoke() }

    /** The settings tutorial on screen, if any; the tutorial's own button closes it. */
    @JvmField
    var tutorialView: FancyShowCaseView? = null

    @JvmField
    var tutorialQueue: FancyShowCaseQueue? = null

    private val recordAudioLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> MultiCallback(1, this).onActivityResult(granted) }

    override fun bindingView(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // The switches show the stored values before their listeners are attached. The floating
        // window is on until switched off, as AssistanceViewManager reads it.
        binding.switchFloatingWindow.isChecked = sharePref.sharedPreferences.getBoolean(
            getString(R.string.key_floating_window_enabled), true
        )
        binding.switchVisualizer.isChecked = sharePref.isVisualizerEnabled()
    }

    override fun initListener() {
        super.initListener()
        binding.layoutPrivacyPolicy.setOnClickListener(SettingClickListener(this, 0))
        binding.ivBack.setOnClickListener(SettingClickListener(this, 1))
        binding.layoutPremium.setOnClickListener(SettingClickListener(this, 2))
        binding.ivPremium.setOnClickListener(SettingClickListener(this, 3))
        binding.layoutConsent.setOnClickListener(SettingClickListener(this, 4))
        binding.layoutAssistant.setOnClickListener(View.OnClickListener(SettingClickAction(this, 0)))
        binding.layoutLanguage.setOnClickListener(View.OnClickListener(SettingClickAction(this, 1)))
        binding.layoutMusicApp.setOnClickListener(View.OnClickListener(SettingClickAction(this, 2)))
        binding.layoutRateUs.setOnClickListener(View.OnClickListener(SettingClickAction(this, 3)))
        binding.layoutFeedback.setOnClickListener(View.OnClickListener(SettingClickAction(this, 4)))
        binding.switchFloatingWindow.setOnCheckedChangeListener(SettingCheckedChangeListener(this, 0))
        binding.switchVisualizer.setOnCheckedChangeListener(SettingCheckedChangeListener(this, 1))
    }

    /** The edge glow needs RECORD_AUDIO; the result ticks or unticks the switch (MultiCallback). */
    override fun onGranted() {
        recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /** Code 111 (notification posting) is not asked from here. */
    override fun onConfirm() {
    }

    /**
     * The 999 dialog (music app chosen without notification access) sends the user to the
     * listener settings, with the guide over them, as the main screen does.
     */
    override fun onCancel() {
        try {
            startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            startActivity(PermissionOverlayActivity.newIntent(this))
        } catch (_: Exception) {
        }
    }

    override fun onDismiss() {
    }
}
