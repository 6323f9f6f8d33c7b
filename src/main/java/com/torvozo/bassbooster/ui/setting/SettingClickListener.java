/*
 * Dispatches clicks on the settings screen by a type code fixed at construction. Type 0 opens the
 * privacy policy page in a viewer app, 1 goes back, and 2 and 3 both open the sale screen with the
 * sale_screen extra set to false. Type 4 shows the UMP privacy options form with a type 0
 * ConsentFormListener. Any other value marks the tutorial as shown and dismisses the tutorial view
 * and queue.
 */
package com.torvozo.bassbooster.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.helpers.CommonHelpers;

import com.google.android.ump.UserMessagingPlatform;
import com.soldatia.ads.GoogleMobileAdsConsentManager;
import com.torvozo.bassbooster.R;
import com.torvozo.bassbooster.data.shared.SharePref;
import com.torvozo.bassbooster.ui.sale.SaleActivity;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int type) {
        this.type = type;
        this.activity = settingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final SettingActivity settingActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Starting the view intent can throw, for example ActivityNotFoundException when
                // no app handles it; the exception is swallowed, so the click then does nothing.
                try {
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app-vendor.example/privacy-policy/")));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 1: {
                settingActivity.onActivityBackPressed();
                return;
            }
            case 2: {
                Intent intent = new Intent(settingActivity, SaleActivity.class);
                intent.putExtra("sale_screen", false);
                settingActivity.navigateTo(intent);
                return;
            }
            case 3: {
                Intent intent2 = new Intent(settingActivity, SaleActivity.class);
                intent2.putExtra("sale_screen", false);
                settingActivity.navigateTo(intent2);
                return;
            }
            case 4: {
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager = (GoogleMobileAdsConsentManager) settingActivity.consentManager.getValue();
                // Type 0 makes the listener update MBridge consent and toast any form error for
                // this activity once the form is dismissed.
                ConsentFormListener consentFormListener = new ConsentFormListener(0, settingActivity);
                // The getClass result is unused; the call throws NullPointerException if the
                // lazily obtained manager is null, before the form is shown.
                googleMobileAdsConsentManager.getClass();
                UserMessagingPlatform.showPrivacyOptionsForm(settingActivity, consentFormListener);
                return;
            }
            default: {
                SharePref sharedPref = settingActivity.getSharePref();
                // The flag is stored first, so the tutorial is recorded as shown even when neither
                // the tutorial view nor the queue is currently set.
                CommonHelpers.saveBoolean(sharedPref.getContext(), R.string.key__is_shown_tutorial, sharedPref.getEditor(), true);
                FancyShowCaseView fancyShowCaseView = settingActivity.tutorialView;
                // Either tutorial field may be null when no tutorial is on screen, so each is
                // checked on its own.
                if (fancyShowCaseView != null) {
                    fancyShowCaseView.a();
                }
                FancyShowCaseQueue fancyShowCaseQueue = settingActivity.tutorialQueue;
                if (fancyShowCaseQueue != null) {
                    fancyShowCaseQueue.c();
                    return;
                }
                return;
            }
        }
    }
}
