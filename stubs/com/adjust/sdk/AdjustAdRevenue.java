// Stand-in for com.adjust.sdk.AdjustAdRevenue (Adjust attribution SDK, not served here). Holds nothing.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    public AdjustAdRevenue(String source) {
    }

    /**
     * Drops the values; the real class keeps them for trackAdRevenue.
     */
    public void setRevenue(Double revenue, String currency) {
    }

    public void setAdRevenueNetwork(String adRevenueNetwork) {
    }
}
