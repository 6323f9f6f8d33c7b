// Stand-in for com.adjust.sdk.LogLevel (Adjust attribution SDK, not served here).
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only WARN exists here; the real enum has more levels.
     */
    WARN
}
