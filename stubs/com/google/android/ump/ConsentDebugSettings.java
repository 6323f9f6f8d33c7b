// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: consent debug settings.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class Builder {
        /**
         * The context is ignored, and none of the SDK's debug geography or test device setters
         * exist.
         */
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
