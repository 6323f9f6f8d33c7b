/*
 * Base for the app's preference stores. Each subclass names its file through getPrefName, and the
 * SharedPreferences and a single reused editor are created lazily on first use in MODE_PRIVATE.
 */
package com.torvozo.bassbooster.data.shared

import android.content.Context
import android.content.SharedPreferences

abstract class BaseSharedPref(open val context: Context) {
    abstract fun getPrefName(): String

    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE)
    }

    val editor: SharedPreferences.Editor by lazy {
        sharedPreferences.edit()
    }

    val preferences: SharedPreferences
        get() = sharedPreferences

    fun prefs(): SharedPreferences = sharedPreferences

    fun editor(): SharedPreferences.Editor = editor
}
