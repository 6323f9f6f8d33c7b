// Stand-in for com.mbridge.msdk.system.MBridgeSDKImpl (MBridge/Mintegral ads SDK, not served here).
// Accepts the consent status, records nothing.
package com.mbridge.msdk.system;

import android.content.Context;

public final class MBridgeSDKImpl {
    /**
     * The body is empty in this stub, so the consent status is dropped. The MBridge SDK, by
     * contrast, stores the consent setting.
     */
    public void setConsentStatus(Context context, int consentStatus) {
    }
}
