// Stand-in for com.adjust.sdk.Adjust (Adjust attribution SDK, not served here). Accepts every call, records nothing.
package com.adjust.sdk;

public final class Adjust {
    private Adjust() {
    }

    /**
     * Empty here, whereas the real initSdk starts the Adjust SDK.
     */
    public static void initSdk(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackAdRevenue(AdjustAdRevenue adjustAdRevenue) {
    }
}
