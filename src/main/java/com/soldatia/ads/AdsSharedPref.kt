/*
 * Wraps an encrypted SharedPreferences file that the ad code reads for on/off flags, time gaps and
 * the ads-unlocked flag. The preferences are built lazily on first use with a keystore master key,
 * and a single editor is created once and reused.
 */
package com.soldatia.ads

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class AdsSharedPref(val context: Context) {
    val sharedPrefs: SharedPreferences by lazy {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        EncryptedSharedPreferences.create(
            "encrypted_shared_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Every getEditor caller gets this same editor, so changes made through it are pending
     * together until one caller applies or commits them.
     */
    private val sharedEditor: SharedPreferences.Editor by lazy {
        sharedPrefs.edit()
    }

    fun getEditor(): SharedPreferences.Editor = sharedEditor

    /**
     * Reads false when the key has never been written.
     */
    val isAdsUnlocked: Boolean
        get() = sharedPrefs.getBoolean("IS_ADS_UNLOCKED", false)

    companion object
}
