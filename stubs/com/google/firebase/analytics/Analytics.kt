// Stand-in for the Firebase Analytics KTX members com.google.firebase.analytics.analytics, logEvent and
// ParametersBuilder (Firebase Analytics, not served here). An event is built and dropped: nothing is recorded.
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.INSTANCE

@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    ParametersBuilder().block()
}

class ParametersBuilder {
    val bundle = Bundle()

    /**
     * It takes only String values; the SDK's builder also takes numbers and bundles.
     */
    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
