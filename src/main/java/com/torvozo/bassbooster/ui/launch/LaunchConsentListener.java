package com.torvozo.bassbooster.ui.launch;

import android.os.CountDownTimer;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.soldatia.ads.GoogleMobileAdsConsentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Runs when consent gathering ends: passes the consent result to the MBridge SDK, loads ads and
 * restarts the next step.
 */
public final class LaunchConsentListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
    public final LaunchActivity activity;
    public final GoogleMobileAdsConsentManager consentManager;

    public LaunchConsentListener(LaunchActivity activity, GoogleMobileAdsConsentManager consentManager) {
        this.activity = activity;
        this.consentManager = consentManager;
    }

    @Override
    public final void onConsentGatheringComplete() {
        int consentStatus;
        // 1 when ads may be requested, otherwise 0.
        if (this.consentManager.consentInformation.canRequestAds()) {
            consentStatus = 1;
        } else {
            consentStatus = 0;
        }
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, consentStatus);
        activity.hasNavigated = true;
        activity.loadAds();
        if (activity.hasNavigated) {
            // Any earlier job and timer are stopped first, so only one path starts the next step.
            Job job = activity.job;
            if (job != null) {
                ((JobSupport) job).a(null);
            }

            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Runs in the lifecycle scope so the step ends with the activity; it is stored so a
            // later call can cancel it.
            activity.job = BuildersKt.c(LifecycleOwnerKt.getLifecycleScope(activity), null, new LaunchActivity$next$1(activity, null), 3);
        }
    }
}
