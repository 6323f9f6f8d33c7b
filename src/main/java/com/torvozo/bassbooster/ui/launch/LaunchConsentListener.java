/*
 * Runs when consent gathering ends: it passes the result to the MBridge SDK, starts ad loading on
 * the launch activity, stops that activity's pending job and timer, and moves it on with next().
 * It reads and writes the activity's hasNavigated, job and countDownTimer fields directly.
 */
package com.torvozo.bassbooster.ui.launch;

import android.os.CountDownTimer;

import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.soldatia.ads.GoogleMobileAdsConsentManager;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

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
        // The boolean from canRequestAds() becomes the SDK's numeric status: true gives 1 and
        // false gives 0.
        if (this.consentManager.getConsentInformation().canRequestAds()) {
            consentStatus = 1;
        } else {
            consentStatus = 0;
        }
        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(activity, consentStatus);
        // hasNavigated is set before loadAds(), so the check below sees whatever value loadAds()
        // leaves in it.
        activity.hasNavigated = true;
        activity.loadAds();
        if (activity.hasNavigated) {
            // Any pending job and countdown timer are stopped before next() runs; either field may
            // be null, and then it is skipped.
            Job job = activity.job;
            if (job != null) {
                job.cancel((CancellationException) null);
            }

            CountDownTimer countDownTimer = activity.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // next() runs in the lifecycle scope so the step ends with the activity; it stores its
            // job so a later call can cancel it.
            activity.next();
        }
    }
}
