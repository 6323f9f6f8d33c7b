// Stand-in for Google User Messaging Platform (UMP consent SDK), not served here: the parameters of a consent info update.
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * The debug settings are kept, but nothing here reads them.
     */
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(ConsentDebugSettings consentDebugSettings) {
        this.consentDebugSettings = consentDebugSettings;
    }

    public static final class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(consentDebugSettings);
        }
    }
}
