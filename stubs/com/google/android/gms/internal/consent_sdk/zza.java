// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: minified internal component of the consent SDK;
// zza.a(context).c().b(activity, listener) is UserMessagingPlatform.showPrivacyOptionsForm. Consent
// is not required here, so the privacy options form is dismissed without being shown (no error),
// on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

public final class zza {
    private static final zza INSTANCE = new zza();
    private final PrivacyOptionsForm privacyOptionsForm = new PrivacyOptionsForm();

    private zza() {
    }

    public static zza a(Context context) {
        return INSTANCE;
    }

    public PrivacyOptionsForm c() {
        return privacyOptionsForm;
    }

    public static final class PrivacyOptionsForm {
        public void b(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
        }
    }
}
