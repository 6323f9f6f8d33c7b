// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Firebase Remote Config, not served here).
package com.google.firebase.remoteconfig;

/**
 * It lacks the SDK's fetch time and last fetch status.
 */
public interface FirebaseRemoteConfigInfo {
    FirebaseRemoteConfigSettings getConfigSettings();
}
