// Stand-in for Google Mobile Ads SDK (play-services-ads), not served here: minified internal logger; e logs an error.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private zzo() {
    }

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
