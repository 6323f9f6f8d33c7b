// Stand-in for com.adjust.sdk.AdjustConfig (Adjust attribution SDK, not served here). Holds nothing.
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String AD_REVENUE_ADMOB = "admob_sdk";

    /**
     * All three arguments are ignored, whereas the real config keeps them.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
    }

    public void setLogLevel(LogLevel logLevel) {
    }
}
