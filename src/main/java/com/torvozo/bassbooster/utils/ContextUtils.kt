/*
 * Wraps a context whose resources use a chosen locale. setLocale also makes that locale the
 * process-wide default.
 */
package com.torvozo.bassbooster.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context?) : ContextWrapper(base) {
    companion object {
        fun setLocale(
            context: Context,
            locale: Locale,
        ): ContextWrapper {
            var context = context
            val resources = context.resources
            // A copy, so the configuration of the context passed in is left as it is.
            val configuration = Configuration(resources.configuration)

            val sdk = Build.VERSION.SDK_INT

            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            // From Android 7.1 a new configuration context carries the locale. Earlier releases
            // update the shared resources in place, which changes them for every holder of those
            // resources.
            if (sdk >= Build.VERSION_CODES.N_MR1) {
                context = context.createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }

            return ContextUtils(context)
        }
    }
}
