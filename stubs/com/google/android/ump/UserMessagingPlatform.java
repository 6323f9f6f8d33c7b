// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: entry point of the consent SDK. Consent is not required here: an info
// update succeeds, ads may be requested, and the consent form and the privacy options form are dismissed without
// being shown (no error). Results come on the main thread, as the SDK reports them.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new NotRequiredConsentInformation();

    /**
     * Test-only hook, not in the SDK: when a test sets it, the next info update fails with this error
     * (as without network) and clears it. Nothing in the app sets it.
     */
    public static FormError nextInfoUpdateError;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class NotRequiredConsentInformation implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess,
                OnConsentInfoUpdateFailureListener onFailure) {
            // The parameters and their debug settings are ignored.
            FormError error = nextInfoUpdateError;
            nextInfoUpdateError = null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error != null) {
                    onFailure.onConsentInfoUpdateFailure(error);
                } else {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }

        @Override
        public boolean canRequestAds() {
            // This is true even before any update or after a failed one, unlike the SDK, where it
            // follows the stored consent.
            return true;
        }
    }
}
