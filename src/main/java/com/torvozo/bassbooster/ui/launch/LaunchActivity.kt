/*
 * Runs the splash screen. In initConfig it schedules daily reminders, starts the notification
 * service and resets per-day counters. On each resume it runs the consent check and sets a billing
 * listener that records VIP status. next waits three seconds, then either navigates at once or
 * polls for up to two seconds for an interstitial ad before navigating. navigateNext picks
 * onboarding, a premium or sale offer, or the main screen, and then finishes this activity;
 * onPause cancels the pending wait and poll held in job and countDownTimer.
 */
package com.torvozo.bassbooster.ui.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.soldatia.ads.Configs
import com.soldatia.ads.GoogleMobileAdsConsentManager
import com.soldatia.ads.interstitial_ad.OnCompletedListener
import com.syrario.BillingListener
import com.syrario.BillingManager
import com.torvozo.bassbooster.R
import com.torvozo.bassbooster.databinding.ActivityLaunchBinding
import com.torvozo.bassbooster.effect_service.NotificationInterceptor
import com.torvozo.bassbooster.repositories.BillingConfigRepository
import com.torvozo.bassbooster.ui.MainActivity
import com.torvozo.bassbooster.ui.notifydaily.AlarmHelper
import com.torvozo.bassbooster.ui.premium.PremiumActivity
import com.torvozo.bassbooster.ui.sale.SaleActivity
import com.torvozo.bassbooster.ui.setting.languages.OnboardingLanguageActivity
import com.torvozo.bassbooster.utils.SaleUtil
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity<ActivityLaunchBinding>() {
    @Inject
    lateinit var billingConfigRepository: BillingConfigRepository

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var saleUtil: SaleUtil

    @JvmField
    var hasNavigated = false
    /**
     * Set while next polls for an ad. It is cleared when an ad is shown or in onPause.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * Holds the delayed coroutine from next so that onPause can cancel it.
     */
    @JvmField
    var job: Job? = null
    /**
     * The time is captured once, when the activity is created. isNewDaySinceLastOpen and
     * navigateNext therefore use the launch date, even if midnight passes.
     */
    val calendar: Calendar = Calendar.getInstance()

    companion object {
        // The order of the when matters. A first open (is_open_first_app, true when unset) always
        // goes to onboarding, even on a new day. Otherwise a new day without the disabled flag
        // goes to an offer, and anything else goes to MainActivity.
        fun navigateNext(activity: LaunchActivity) {

            val intent = when {
                activity.sharePref.sharedPreferences.getBoolean(
                    activity.sharePref.context.getString(R.string.is_open_first_app),
                    true
                ) -> Intent(activity, OnboardingLanguageActivity::class.java)
                activity.isNewDaySinceLastOpen() && !activity.sharePref.getFlagDisabled() -> {
                    // The offer shows once a day, so today becomes the last open date.
                    activity.sharePref.editor.putString(
                        "saveLastOpenDate",
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(activity.calendar.time)
                    ).apply()
                    // A sale type of "No Discount" gives the premium screen. Any other type opens
                    // SaleActivity with sale_screen set to true.
                    if (activity.saleUtil.getCurrentSaleType() == "No Discount") {
                        PremiumActivity.createIntent(activity, true)
                    } else {
                        Intent(
                            activity,
                            SaleActivity::class.java
                        ).apply {
                            putExtra("sale_screen", true)
                        }
                    }
                }
                else -> MainActivity.createIntent(activity)
            }

            // Finishing after the start keeps the splash screen out of the back stack.
            activity.startActivity(intent)

            activity.finish() // close LaunchActivity
        }
    }
    override fun bindingView(): ActivityLaunchBinding {
        return ActivityLaunchBinding.inflate(layoutInflater)
    }

    override val fullScreen: Boolean
        get() = true

    override val hideNavigationButton: Boolean
        get() = true

    override fun initConfig(savedInstanceState: Bundle?) {
        super.initConfig(savedInstanceState)
        // Reminders are scheduled according to isExpired(). When it is true, saved_check_time is
        // also set to now.
        AlarmHelper(this).scheduleDailyReminders(sharePref.isExpired())
        if (sharePref.isExpired()) sharePref.editor.putLong(getString(R.string.saved_check_time), System.currentTimeMillis()).apply()


        Glide.with(this).load(R.drawable.bg1).placeholder(R.drawable.bg1).into(binding.ivBackground)
        Glide.with(this).load(R.drawable.bg_d).placeholder(R.drawable.bg_d).into(binding.ivForeground)

        //check notification
        val largeIcon = NotificationInterceptor.lastLargeIcon
        // A failure to start the service is printed and ignored, so the launch goes on.
        try {
            val intent = Intent(this@LaunchActivity, NotificationInterceptor::class.java)
            startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val calendar = Calendar.getInstance()
        val now = calendar[Calendar.DAY_OF_YEAR]
        val last = sharePref.sharedPreferences.getLong(sharePref.context.getString(R.string.save_date_unlock_file), 0L)
        val last_vip = sharePref.sharedPreferences.getLong("save_date_unlock_file_vip", 0)
        // A stored day other than today's day of the year resets count_import_file to 0, and so
        // does the default of 0 when nothing was saved. For example, today 45 with a stored 44
        // resets the count, while a stored 45 keeps it.
        if (now.toLong() != last) {
            sharePref.editor.putInt("count_import_file", 0).apply()
        }

        // The same day check is made against the VIP date, and on a mismatch time_unlock_file_vip
        // is cleared.
        if (now.toLong() != last_vip) {
            sharePref.editor.putBoolean("time_unlock_file_vip", false).apply()
        }
        // Once more than 3,600,000 ms (one hour) have passed since the stored time, flag is turned
        // off and the stored time is reset to 0.
        if (System.currentTimeMillis() - sharePref.getLongValue() > 3600000) {
            sharePref.flag = false
            sharePref.setLongValue(0)
        }
        isNewDaySinceLastOpen()
    }

    override fun initListener() {
        super.initListener()
        binding.tvTapToStart.text = getString(R.string.tap_to_start)
    }

    /**
     * Cancelling here stops a pending navigation or ad poll while the screen is not visible.
     * Setting both to null lets a later call to next start fresh.
     */
    override fun onPause() {
        job?.cancel()
        job = null
        countDownTimer?.cancel()
        countDownTimer = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The consent check runs on every resume. The info update and the form end, with or
        // without an error, in onConsentGatheringComplete.
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)
        val consentManagerCallback = LaunchConsentListener(this, consentManager)
        val debugSettings = ConsentDebugSettings.Builder(this).build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        consentManager.consentInformation.requestConsentInfoUpdate(
            this@LaunchActivity,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@LaunchActivity) { formError ->
                    consentManagerCallback.onConsentGatheringComplete()
                }
            },
            { requestConsentError ->
                consentManagerCallback.onConsentGatheringComplete()
            }
        )
        // A listener is set on each resume, and only onPurchasesLoaded acts on it. Any loaded
        // purchase sets VIP to true, and an empty list sets it to false.
        billingManager.setBillingListener(object : BillingListener {
            override fun onLoadStarted() {}
            override fun onDismiss() {}
            override fun onRetry() {}
            override fun onLoadFinished() {}
            override fun onPurchasesLoaded(listPurchases: java.util.ArrayList<String>) {
                listPurchases.forEach {
                    Log.d("log_purchase111", "onListPurchase: $it")
                }
                listPurchases.isNotEmpty().let {
                    billingConfigRepository.setVip(it)
                }
            }
        })
    }

    /**
     * Returns true whenever the stored text differs from today's yyyy-MM-dd text from calendar.
     * navigateNext writes today's text there, so later checks on the same day return false.
     */
    fun isNewDaySinceLastOpen(): Boolean {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDateString = dateFormat.format(calendar.time)
        val lastdate = sharePref.sharedPreferences.getString("saveLastOpenDate","")
        return currentDateString != lastdate
    }

    /**
     * Waits 3000 ms on the IO dispatcher, then resumes in lifecycleScope to decide on navigation.
     */
    fun next() {
        job = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(3000)
            }

            // Nếu không có quảng cáo → chuyển trang luôn
            if (sharePref.getFlagDisabled() || !adsSharedPref.sharedPrefs.getBoolean("is_show_inter_splash", true)) {
                navigateNext(this@LaunchActivity)
                return@launch
            }

            // Khởi tạo countdown để check ad mỗi 100ms trong thời gian tối đa 2s
            countDownTimer = object : CountDownTimer(2000, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    // While Configs.isShowingAd is true, showing is skipped and polling goes on.
                    // Once an ad is shown, navigation waits for its completion, and cancelling the
                    // timer keeps onFinish from navigating too.
                    if (interstitialAdHelper.isReady() && !Configs.isShowingAd) {
                        // Có ad → hiển thị
                        interstitialAdHelper.show(object : OnCompletedListener {
                            override fun onCompleted() {
                                navigateNext(this@LaunchActivity)
                            }
                        })
                        // Dừng timer
                        countDownTimer?.cancel()
                        countDownTimer = null
                    }
                }

                override fun onFinish() {
                    // Hết thời gian → navigate
                    navigateNext(this@LaunchActivity)
                }
            }
            countDownTimer?.start()
        }
    }
}
