/*
 * Handles dismissal of a UMP consent form for an owner whose role is chosen by type. Type 0 treats
 * the owner as a SettingActivity: it pushes the resulting ad consent status to the MBridge SDK and
 * toasts any form error. Every other type treats the owner as a LaunchConsentListener and signals
 * that consent gathering is complete. The owner's runtime type must match the type code, or the
 * cast throws ClassCastException.
 */
package com.torvozo.bassbooster.ui.setting;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.soldatia.ads.GoogleMobileAdsConsentManager;
import com.torvozo.bassbooster.ui.launch.LaunchConsentListener;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final int type;
    public final Object owner;

    public ConsentFormListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        // Starts at 1 and drops to 0 only when the consent manager reports that ads cannot be
        // requested, so MBridge receives 1 for allowed and 0 for not allowed.
        int consentStatus = 1;
        int type = this.type;
        Object obj = this.owner;
        switch (type) {
            case 0:
                SettingActivity settingActivity = (SettingActivity) obj;
                if (!((GoogleMobileAdsConsentManager) settingActivity.consentManager.getValue()).getConsentInformation().canRequestAds()) {
                    consentStatus = 0;
                }
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(settingActivity, consentStatus);
                // A null error means the form closed normally and nothing is shown. Showing the
                // toast is wrapped so that a failure only prints the stack trace.
                if (formError != null) {
                    try {
                        Toast.makeText(settingActivity, formError.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                ((LaunchConsentListener) obj).onConsentGatheringComplete();
                return;
        }
    }
}
