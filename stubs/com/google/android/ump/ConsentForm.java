// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: the consent form.
package com.google.android.ump;

/**
 * It has no show method, unlike the SDK's ConsentForm.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
