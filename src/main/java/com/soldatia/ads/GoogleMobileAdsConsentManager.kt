/*
 * Gives the process one shared UMP ConsentInformation, and ad loaders check canRequestAds on it
 * before each request.
 */
package com.soldatia.ads

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class GoogleMobileAdsConsentManager(context: Context) {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    interface OnConsentGatheringCompleteListener {
        fun onConsentGatheringComplete()
    }


    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Double-checked locking: the Volatile field lets other threads see the stored instance,
         * and the second check stops two threads from both creating one. The context matters only
         * on the first call.
         */
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            return instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
        }
    }
}
