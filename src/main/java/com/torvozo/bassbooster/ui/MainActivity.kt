/*
 * Hosts the main screen: a four-tab pager (VolumeFragment, BassFragment, EqualizerFragment,
 * FileFragment), a media controller bar, an edge-lighting view driven by visualizer data, a sale
 * banner and several permission and prompt dialogs. initConfig builds the pager and tabs, does the
 * open-count and first-launch bookkeeping, and starts the first controller refresh. initListener
 * and initObserver then wire the clicks and the rate state. updateUIController redraws the bar
 * when EventBus reports a notification or a chosen app, or when onResume finds needUpdateUI set. A
 * notification-access request sets requestingNotificationPermission, which survives recreation
 * through the saved state and is checked on the next onResume or dialog dismissal.
 */
package com.torvozo.bassbooster.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import com.google.android.material.tabs.TabLayoutMediator
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.common.dialog.CommonDialogPermission
import com.torvozo.bassbooster.common.dialog.CommonDialogPermissionFail
import com.torvozo.bassbooster.common.dialog.DialogLoadingAds
import com.torvozo.bassbooster.common.dialog.DialogPermissionAudio
import com.torvozo.bassbooster.common.dialog.RedirectUserDialog
import com.torvozo.bassbooster.common.extension.hide
import com.torvozo.bassbooster.common.extension.show
import com.torvozo.bassbooster.databinding.ActivityMainBinding
import com.torvozo.bassbooster.effect_service.ControllerMediaManager
import com.torvozo.bassbooster.effect_service.NotificationInterceptor
import com.torvozo.bassbooster.effect_service.OnNotificationPosted
import com.torvozo.bassbooster.effect_service.SettingsService
import com.torvozo.bassbooster.effect_service.effect_managers.VisualizerManager
import com.torvozo.bassbooster.ui.asisstant.dialog.DialogShowSuggestAssistant
import com.torvozo.bassbooster.ui.bass.BassFragment
import com.torvozo.bassbooster.ui.edgelighting.provider.ColorProvider
import com.torvozo.bassbooster.ui.edgelighting.provider.EdgeConfigProvider
import com.torvozo.bassbooster.ui.equalizer.EqualizerFragment
import com.torvozo.bassbooster.ui.file.FileFragment
import com.torvozo.bassbooster.ui.music.EvenSetting
import com.torvozo.bassbooster.ui.volume.VolumeFragment
import com.torvozo.bassbooster.utils.Common
import com.torvozo.bassbooster.utils.FirebaseUtils
import com.torvozo.bassbooster.utils.PermissionManager
import com.torvozo.bassbooster.utils.SaleUtil
import com.tormero.core.hideSystemBars
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    DialogPermissionAudio.SettingPermissionDialogListener,
    AndroidFragmentApplication.Callbacks,
    OnNotificationPermissionListener, CommonDialogPermission.CommonDialogListener,
    CommonDialogPermissionFail.FailDialogListener {

    @Inject lateinit var permissionManager: PermissionManager
    @Inject lateinit var controllerMediaManager: ControllerMediaManager
    @Inject lateinit var visualizerManager: VisualizerManager
    @Inject lateinit var saleUtil: SaleUtil


    override val registerEventBus: Boolean = true
    override val fullScreen: Boolean
        get() = true
    override val hideNavigationButton: Boolean
        get() = true

    /**
     * Shows the failure dialog only while a notification-access request started by
     * openNotificationSettings is still pending and access is still off. System bars are hidden
     * again on every dismissal, because a dialog can bring them back.
     */
    override fun onDismiss() {
        if (!isNotificationListenerEnabled(this) && requestingNotificationPermission) {
            showPermissionFailDialog()
        }
        window.hideSystemBars()
    }


    val viewModel: MainViewModel by viewModels()
    private var requestingNotificationPermission = false
    private var isResumed = false
    var tutorialShowcaseView: FancyShowCaseView? = null
    var tutorialQueue: FancyShowCaseQueue? = null
    private var handler: Handler? = null
    private var updateJob: Job? = null

    override fun bindingView(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Both launchers are registered as fields, so registration happens before the activity is
     * started, as the Activity Result API requires. Their results go to MainTabsCallback, and the
     * second argument tells the two apart.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), MainTabsCallback(this, 1)
    )

    private val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), MainTabsCallback(this, 2)
    )

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationPosted(event: OnNotificationPosted) {
        updateUIController()
    }

    /** Posted by AudioBottomSheetDialog once a music app is chosen: the bar follows that app. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicAppChosen(event: EvenSetting) {
        lifecycleScope.launch {
            controllerMediaManager.updateController(this@MainActivity)
            updateUIController()
        }
    }

    /**
     * Stops visualizer data and detaches the edge-view listener while the screen is not visible;
     * onResume starts and re-adds them. isResumed set to false keeps
     * showNotificationPermissionDialog from showing anything.
     */
    override fun onPause() {
        super.onPause()
        isResumed = false
        visualizerManager.stopListening()
        visualizerManager.removeListener(visualizerManagerListener)
    }

    override fun onSettingsClosed() {
        // Turns the visualizer preference off. The RECORD_AUDIO request goes through onGranted
        // instead.
        sharePref.setVisualizerEnabled(false)
    }

    override fun onConfirm() {
        // Below Android 13 there is no runtime notification permission, so a confirm does nothing.
        // The same happens when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !permissionManager.isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onCancel() {
        openNotificationSettings()
    }

    override fun onRetry() {
        openNotificationSettings()
    }

    override fun onNotificationPermissionGranted() {
        // The check runs off the main thread, while the dialog is posted back to the main looper.
        // It only does anything on Android 13+ while POST_NOTIFICATIONS is still denied.
        CoroutineScope(Dispatchers.IO).launch {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    permissionManager.activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // One call at a time, so a second one cannot keep the first one's post.
                synchronized(this@MainActivity) {
                    // Removing everything queued on the old handler cancels an earlier pending
                    // post. For example, two calls 100 ms apart show the dialog once, about 600 ms
                    // after the first call.
                    handler?.removeCallbacksAndMessages(null)
                    handler = Handler(Looper.getMainLooper()).apply {
                        postDelayed({
                            lifecycleScope.launch {
                                showNotificationPermissionDialog()
                            }
                        }, 500L)
                    }
                }
            }
        }
    }

    override fun onGranted() {
        audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /** The visualizer fragment's libGDX app asks to exit; the screen stays open. */
    override fun exit() {
    }

    private fun showNotificationPermissionDialog() {
        // A dialog is only committed while the activity is resumed, so no fragment transaction is
        // attempted after onPause. Id 111 is passed through newInstance to the dialog.
        if (isResumed) {
            CommonDialogPermission.newInstance(
                imgResId = R.drawable.img_volume,
                id = 111,
                content = getString(R.string.you_need_to_give_notification_permission_to_use_this_feature, getString(R.string.app_name)),
                button = getString(R.string.give_notification_permission)
            ).show(supportFragmentManager, "CommonDialogPermission")
        }
    }


    companion object {
        /**
         * Tab shown when the launching intent carries no "android.media.TYPE" extra: position 0,
         * VolumeFragment.
         */
        private const val defaultIndex = 0

        fun createIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).apply {
                // CLEAR_TOP removes activities above an existing MainActivity in the task instead
                // of stacking a second copy on them.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

        /**
         * True only when the system lists this package among the apps granted
         * notification-listener access. The controller bar depends on that access.
         */
        fun isNotificationListenerEnabled(context: Context): Boolean {
            val packageName = context.packageName
            val enabledListeners =
                NotificationManagerCompat.getEnabledListenerPackages(context)
            return enabledListeners.contains(packageName)
        }

        // Counts tab changes and asks for a rating on the second and third change.
        private fun checkRateDialog(activity: MainActivity) {
            // Only selections of tabs 1–3 call this, and the counter is never reset here. It
            // therefore reaches 2 and 3 once per process lifetime, and later changes never prompt.
            Common.counter++
            val rateRepository = activity.viewModel.rateRepository
            val sharedPref = rateRepository.sharedPref
            // Once "is_rate" is set, no prompt appears at all.
            if (!sharedPref.preferences.getBoolean("is_rate", false)) {
                // The third-change prompt is recorded in "is_rate_show_rate", so it shows at most
                // once across launches. The return keeps the count-2 check from also running.
                if (Common.counter == 3 &&
                    !sharedPref.preferences.getBoolean("is_rate_show_rate", false) &&
                    rateRepository.canShowRate()
                ) {
                    sharedPref.editor.putBoolean("is_rate_show_rate", true).apply()
                    rateRepository.showRate()
                    return
                }
                // The second-change prompt has no persisted flag and depends only on canShowRate.
                if (Common.counter == 2 && rateRepository.canShowRate()) {
                    rateRepository.showRate()
                }
            }
        }
    }

    /**
     * The titles are in pager order, positions 0–3. Their count also sets offscreenPageLimit, so
     * the list and MainPagerAdapter.getItemCount must stay the same length.
     */
    @JvmField
    var tabTitles = arrayListOf<String>()

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)

        initSale()

        // The open count is incremented on every creation of this activity, including recreation
        // after a configuration change. It is read back below for the assistant prompt.
        val openCount = sharePref.preferences.getInt(sharePref.context.getString(R.string.pref_open_app_count), 0) + 1
        sharePref.editor.putInt(sharePref.context.getString(R.string.pref_open_app_count), openCount).apply()
        // startService can throw when the app is not allowed to start background services. The
        // exception is swallowed so the screen still opens.
        try {
            val serviceIntent = Intent(this, SettingsService::class.java)
            startService(serviceIntent.setAction("com.torvozo.bassbooster.service.ACTION_INIT"))
        } catch (_: Exception) {
        }
        // Restores the pending notification-access request saved by onSaveInstanceState under the
        // same key.
        requestingNotificationPermission =
            savedInstanceState?.getBoolean("com.torvozo.bassbooster.ui.asisstant.ARG_REQUESTING_NOTIFICATION")
                ?: false
        tabTitles = arrayListOf(
            getString(R.string.tab_volume),
            getString(R.string.tab_bass),
            getString(R.string.tab_equalizer),
            getString(R.string.tab_music)
        )
        binding.vp.apply {
            this.adapter = MainPagerAdapter(supportFragmentManager, lifecycle)
            // Swiping is disabled, so pages change only through the tab bar or setCurrentItem.
            isUserInputEnabled = false
            // The limit of 4 equals the page count, so every tab fragment stays alive once
            // created.
            offscreenPageLimit = tabTitles.size
        }
        TabLayoutMediator(
            binding.tabs,
            binding.vp,
            MainTabsCallback(this@MainActivity, 0)
        ).attach()

        // The initial tab comes from the intent extra, default 0; handleIntent may override it
        // with an action-based tab.
        binding.vp.currentItem = this.intent.getIntExtra("android.media.TYPE", defaultIndex)
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    // Tab 0 does not set Common.isTabChanged, so within this class an interstitial
                    // can follow a volume-tab selection only after tabs 1–3 have been selected
                    // earlier.
                    0 -> {
                        FirebaseUtils.logScreenView("time_main_volume")
                        binding.clController.show()
                        maybeShowInterstitialAd()
                    }
                    1 -> {
                        FirebaseUtils.logScreenView("time_main_bass")
                        binding.clController.show()
                        checkRateDialog(this@MainActivity)
                        Common.isTabChanged = true
                        maybeShowInterstitialAd()
                    }
                    2 -> {
                        FirebaseUtils.logScreenView("time_main_equalizer")
                        binding.clController.show()
                        checkRateDialog(this@MainActivity)
                        Common.isTabChanged = true
                        maybeShowInterstitialAd()
                    }

                    3 -> {
                        FirebaseUtils.logScreenView("main_files")
                        // The controller bar is hidden only on the files tab.
                        binding.clController.hide()
                        checkRateDialog(this@MainActivity)
                        Common.isTabChanged = true
                        maybeShowInterstitialAd()
                    }
                }
            }
        })

        if (adsSharedPref.sharedPrefs.getBoolean("REDIRECT_IS_SHOW_DIALOG", false)) {
            RedirectUserDialog().show(supportFragmentManager, "RedirectUserDialog")
        }

        val count = sharePref.preferences.getInt(sharePref.context.getString(R.string.pref_open_app_count), 0)
        // The assistant dialog shows on the second open whatever the flag says. On opens 7, 14, 21
        // and so on, it shows only while getFlagFalse() is false.
        if (count == 2 || (count % 7 == 0 && !sharePref.getFlagFalse())) {
            DialogShowSuggestAssistant().show(supportFragmentManager, "DialogShowSuggestAssistant")
        }

        // Without RECORD_AUDIO the visualizer cannot run, so its preference is forced off.
        if (!permissionManager.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            sharePref.setVisualizerEnabled(false)
        }

        if (!permissionManager.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            // The "shown" flag is saved before the dialog appears, so the audio-permission dialog
            // appears at most once, even if it is dismissed without granting.
            if (!sharePref.preferences.getBoolean(sharePref.context.getString(R.string.pref_audio_permission_shown), false)) {
                sharePref.editor.putBoolean(sharePref.context.getString(R.string.pref_audio_permission_shown), true).apply()
                DialogPermissionAudio().show(supportFragmentManager, "DialogPermissionAudio")
            }
        }

        // The visualizer is set up here once; onResume starts listening and onDestroy releases it.
        visualizerManager.initVisualizer()

        // Runs after the pager exists, because it may change binding.vp's current item.
        handleIntent()
        lifecycleScope.launch {
            controllerMediaManager.updateController(this@MainActivity)
            updateUIController()
        }

        // The first-open time is stored only on the very first launch, and the flag is cleared so
        // later launches keep that time.
        if (sharePref.preferences.getBoolean("first_time_open_main_app", true)) {
            sharePref.editor.putBoolean("first_time_open_main_app", false).apply()
            sharePref.editor.putLong(sharePref.context.getString(R.string.pref_first_open_time), System.currentTimeMillis()).apply()
        }

        val currentTime = Calendar.getInstance().timeInMillis

        // -1 marks a missing value, so START_DATE_KEY is written once and never overwritten here.
        if (sharePref.preferences.getLong("START_DATE_KEY", -1L) == -1L) {
            sharePref.editor.putLong("START_DATE_KEY", currentTime).apply()
        }
    }

    override fun initListener() {
        super.initListener()
        // The selected state lets a TextView ellipsized as marquee scroll its song title.
        binding.tvSong.isSelected = true
        // Every control shares ActionClickListener, and the number picks the action. Code 9 is
        // given to both ivEdgeLighting and btnSale, so they run the same action.
        binding.vAction.setOnClickListener(ActionClickListener(this@MainActivity, 5))
        binding.clController.setOnClickListener(ActionClickListener(this@MainActivity, 8))
        binding.ivEdgeLighting.setOnClickListener(ActionClickListener(this@MainActivity, 9))
        binding.ivSleepMode.setOnClickListener(ActionClickListener(this@MainActivity, 10))
        binding.ivEffectPresets.setOnClickListener(ActionClickListener(this@MainActivity, 11))
        binding.ivSave.setOnClickListener(ActionClickListener(this@MainActivity, 0))
        binding.ivPlayPause.setOnClickListener(ActionClickListener(this@MainActivity, 1))
        binding.ivActionSale.setOnClickListener(ActionClickListener(this@MainActivity, 2))
        binding.ivCloseBgSaleMain.setOnClickListener(ActionClickListener(this@MainActivity, 3))
        binding.bgSaleMain.vActionSaleMain.setOnClickListener(ActionClickListener(this@MainActivity, 4))
        binding.bgSaleMain.root.setOnClickListener(ActionClickListener(this@MainActivity, 6))
        binding.vEmptyController.setOnClickListener(ActionClickListener(this@MainActivity, 7))
        // The audio tutorial's focus does what its text promises: choose the music app.
        binding.btnSale.setOnClickListener(ActionClickListener(this@MainActivity, 9))
    }

    override fun initObserver() {
        super.initObserver()
        // Observed with this activity as lifecycle owner, so rate-state changes arrive only while
        // it is at least started.
        viewModel.showRateDialogState.observe(this, Observer(RateDialogObserver(this@MainActivity)))
    }

    /** The cover over the bar stays while there is no access or nothing to control. */
    private fun updateControllerCover() {
        // The cover hides only when both hold. With access on but getCurrentMedia() null, the
        // cover stays.
        if (isNotificationListenerEnabled(this) && viewModel.mediaRepository.getCurrentMedia() != null) {
            binding.vAction.hide()
        } else {
            binding.vAction.show()
        }
    }

    /** The bar with nothing to control: the empty state and "no current selection". */
    private fun showNoSelection() {
        binding.vEmptyController.show()
        binding.tvArtist.hide()
        binding.tvSong.setText(R.string.no_current_selection)
    }

    private fun updateUIController() {
        Log.d("log_test_123", "updateUIController: ")
        // Cancelling the previous job keeps an older, slower update, for example one still loading
        // artwork, from overwriting a newer one.
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            try {
                updateControllerCover()
                val mediaController = controllerMediaManager.mediaController ?: run {
                    showNoSelection()
                    return@launch
                }
                binding.vEmptyController.hide()

                // The play/pause state is set before the metadata check, so it stays correct even
                // when the bar falls back to "no current selection".
                val isPlaying =
                    mediaController.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
                binding.ivPlayPause.isActivated = isPlaying
                val mediaMetadataCompat = mediaController.metadata
                if (mediaMetadataCompat == null) {
                    showNoSelection()
                    return@launch
                }
                val title = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                val artist = mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
                binding.tvSong.text = title
                binding.tvArtist.show()
                binding.tvArtist.text = artist
                // Artwork is read on the IO dispatcher. It falls back to the interceptor's default
                // artwork, and then to the bundled drawable when both are null.
                val artwork = withContext(Dispatchers.IO) {
                    mediaMetadataCompat.getBitmap(MediaMetadataCompat.METADATA_KEY_ART)
                        ?: NotificationInterceptor.defaultArtwork
                }
                if (artwork != null) {
                    binding.ivPreview.setImageBitmap(artwork)
                } else {
                    binding.ivPreview.setImageResource(R.drawable.img_default_artwork)
                }
                // Once the bar shows real metadata, anything queued on the manager's handler is
                // dropped and the handler is cleared.
                controllerMediaManager.handler?.removeCallbacksAndMessages(null)
                controllerMediaManager.handler = null
            } catch (_: Exception) {
            }
        }
    }

    private fun showPermissionFailDialog() {
        if (canPerform) {
            CommonDialogPermissionFail.newInstance(
                title = getString(R.string.notification_access_permission),
                content = getString(R.string.asold_you_turn_on_the_notification_access_permission_in_the_system_settings_to_customize_and_control_the_playing_audio, getString(R.string.app_name)),
                button = getString(R.string.try_again)
            ).show(supportFragmentManager, "CommonDialogPermissionFail")
        }
    }

    private fun openNotificationSettings() {
        if (!isNotificationListenerEnabled(this@MainActivity)) {
            requestingNotificationPermission = true
            try {
                // The overlay activity is started right after the system screen, so it opens over
                // it. If either start throws, for example on a device without that settings
                // screen, the exception is swallowed. The flag stays set, and onResume will report
                // the failure.
                startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                startActivity(PermissionOverlayActivity.newIntent(this@MainActivity))
            } catch (_: Exception) {
            }
        }
    }

    override fun onDestroy() {
        // The visualizer is released before the base class tears down.
        visualizerManager.releaseVisualizer()
        super.onDestroy()
    }

    private val visualizerManagerListener = object : VisualizerManager.VisualizerManagerListener {
        override fun onVisualizerData(data: Float) {
            // The float level is truncated toward zero, so 3.9 becomes speed 3.
            binding.edgeView.setSpeed(data.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        visualizerManager.startListening()
        isResumed = true
        updateControllerCover()
        // The flag is read and cleared before acting, so each request for a refresh is used once.
        val needUpdateUI = controllerMediaManager.needUpdateUI
        controllerMediaManager.needUpdateUI = false
        if (needUpdateUI) {
            updateUIController()
        }

        visualizerManager.addListener(visualizerManagerListener)

        val mEdgeLightingRepository = viewModel.edgeLightingRepository
        if (mEdgeLightingRepository.isEnabled()) {
            binding.edgeView.show()
            val configLoaded = EdgeConfigProvider.loadConfig(sharePref)
            val colorConfig = ColorProvider.getConfigColor(configLoaded.colorId)
            binding.edgeView.colorConfig = colorConfig
            // Rotation factor is 1 for clockwise and -1 otherwise.
            binding.edgeView.rotationFactor = if (configLoaded.isClockwise) 1 else -1
            binding.edgeView.setBorderSize(configLoaded.borderSize)
            binding.edgeView.setRadiusTop(configLoaded.radiusTop)
            binding.edgeView.setRadiusBottom(configLoaded.radiusBottom)
            binding.edgeView.setNotchWidth(configLoaded.notchWidth)
            binding.edgeView.setNotchHeight(configLoaded.notchHeight)
            binding.edgeView.setNotchRadiusTop(configLoaded.notchRadiusTop)
            binding.edgeView.setNotchRadiusBottom(configLoaded.notchRadiusBottom)
            binding.edgeView.setNotchFullnessBottom(configLoaded.notchFullnessBottom)
        } else {
            binding.edgeView.hide()
        }

        // The user is back from the settings screen opened by openNotificationSettings. The flag
        // is cleared first, so the check happens once: a refresh if access is now on, the failure
        // dialog if not.
        if (requestingNotificationPermission) {
            requestingNotificationPermission = false
            if (isNotificationListenerEnabled(this@MainActivity)) {
                lifecycleScope.launch {
                    controllerMediaManager.updateController(this@MainActivity)
                    updateUIController()
                }
            } else {
                showPermissionFailDialog()
            }
        }

        // The banner hide request is consumed once, and the flag is reset.
        if (Common.hideSaleBanner) {
            Common.hideSaleBanner = false
            binding.bgSaleMain.root.hide()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            "com.torvozo.bassbooster.ui.asisstant.ARG_REQUESTING_NOTIFICATION",
            requestingNotificationPermission
        )
    }

    // Opens the tab requested by the launching intent's action.
    private fun handleIntent() {
        val intent = intent
        super.onNewIntent(intent)
        // Only three actions are mapped, to tabs 0–2. Any other action, or none, keeps the tab
        // chosen from the extra. The false argument jumps straight to the tab without a smooth
        // scroll.
        intent?.action?.let { action ->
            when (action) {
                "com.supereffect.studio.voicechanger.action_speaker_screen" -> {
                    binding.vp.setCurrentItem(0, false)
                }
                "com.supereffect.studio.voicechanger.action_bass_screen" -> {
                    binding.vp.setCurrentItem(1, false)
                }

                "com.supereffect.studio.voicechanger.action_equalizer_screen" -> {
                    binding.vp.setCurrentItem(2, false)
                }
            }
        }
    }

    class MainPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Fixed at four; it must match tabTitles.size.
         */
        override fun getItemCount(): Int {
            return 4
        }

        override fun createFragment(position: Int): Fragment {
            // Any position of 3 or more yields FileFragment.
            return when (position) {
                0 -> VolumeFragment()
                1 -> BassFragment()
                2 -> EqualizerFragment()
                else -> FileFragment()
            }
        }
    }

    private fun initSale() {
        // The main banner shows only while some sale is active ("No Discount" means none) and
        // getFlagDisabled() is false.
        if (saleUtil.getCurrentSaleType() != "No Discount" && !sharePref.getFlagDisabled()) {
            binding.bgSaleMain.root.show()
        } else {
            binding.bgSaleMain.root.hide()
        }

        if (saleUtil.getCurrentSaleType() == "weekly_of_month") {
            binding.bgSaleMain.tvContentBgSaleMain.text = getString(R.string.ht_sale_time_limited)
        }

        // The countdown is started even when the banner stays hidden.
        saleUtil.showSaleCountdown(binding.bgSaleMain.tvCountDown)
        Log.d("log_day_sale", ": ${saleUtil.getCurrentSaleType()}  ${Calendar.getInstance().timeInMillis}")
    }

    /**
     * Toggles clSaleBanner, which is a different view from the bgSaleMain banner handled by
     * initSale.
     */
    fun setSaleBannerVisible(visible: Boolean) {
        if (visible) {
            binding.clSaleBanner.show()
        } else {
            binding.clSaleBanner.hide()
        }
    }

    private fun maybeShowInterstitialAd() {
        // When getFlagDisabled() is true and getFlagOff() is false, an ad is allowed only after
        // one of the two "after screen" preferences is set. Otherwise the method returns before
        // the checks below.
        if (sharePref.getFlagDisabled() && !sharePref.getFlagOff()) {
            if (!sharePref.preferences.getBoolean(sharePref.context.getString(R.string.pref_bo_after_sceen_1), false) &&
                !sharePref.preferences.getBoolean(sharePref.context.getString(R.string.pref_ba_after_sceen_1), false)
            ) {
                return
            }
        }
        // All three must hold: the remote "MAIN_USING_INTER_TAB" switch, the helper's readiness
        // and a prior tab change. DialogLoadingAds is then opened as its own activity.
        if (adsSharedPref.sharedPrefs.getBoolean("MAIN_USING_INTER_TAB", false) &&
            interstitialAdHelper.canShow() && Common.isTabChanged
        ) {
            startActivity(Intent(this@MainActivity, DialogLoadingAds::class.java))
        }
    }
}
