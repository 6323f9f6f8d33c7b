package com.torvozo.bassbooster.utils

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.google.gson.Gson
import com.torvozo.bassbooster.model.OpenAppConfig

object FirebaseUtils {
    fun logScreenView(screenName: String) {
        val firebaseAnalytics = Firebase.analytics

        // Logs the standard screen view event, with the given name as its screen name parameter.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
    }

    /**
     * Logs an event with this name and no parameters.
     */
    fun logEvent(name: String) {
        Firebase.analytics.logEvent(name) {}
    }


    /**
     * Parses [json] into an OpenAppConfig, falling back to a default one when parsing fails or yields null.
     */
    fun parseSplashConfig(json: String): OpenAppConfig {
        // Gson returns null rather than throwing for empty input, hence the elvis fallback as well
        // as the catch.
        return try {
            Gson().fromJson(json, OpenAppConfig::class.java) ?: OpenAppConfig()
        } catch (_: Exception) {
            OpenAppConfig()
        }
    }

}
