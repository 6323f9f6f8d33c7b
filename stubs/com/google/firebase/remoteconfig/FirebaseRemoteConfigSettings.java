// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Firebase Remote Config, not served here).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(long fetchTimeoutInSeconds) {
        this.fetchTimeoutInSeconds = fetchTimeoutInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public static final class Builder {
        /** The real SDK's default fetch timeout. */
        private final long fetchTimeoutInSeconds = 60L;

        public Builder() {
        }

        /** Nothing is ever fetched here, so the interval has no effect. */
        public Builder setMinimumFetchIntervalInSeconds(long minimumFetchIntervalInSeconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            // The timeout is always 60 seconds, since the SDK's setFetchTimeoutInSeconds is
            // absent.
            return new FirebaseRemoteConfigSettings(fetchTimeoutInSeconds);
        }
    }
}
