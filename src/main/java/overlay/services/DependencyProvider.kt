/*
 * Resolves one app dependency for a context when invoked, choosing it by kind. Most kinds go
 * through Hilt entry points obtained with EntryPointAccessors.fromApplication. Kinds 3 and 4
 * return DataStore file locations under the app's datastore directory, and kind 6 returns the
 * system WindowManager. Each call does a fresh lookup, and nothing is cached here.
 */
package overlay.services

import android.content.Context
import android.view.WindowManager
import androidx.datastore.dataStoreFile
import com.torvozo.bassbooster.di.AdsEntryPoint
import com.torvozo.bassbooster.di.HiltEntryPoint
import dagger.hilt.android.EntryPointAccessors

// kind selects which dependency is resolved for the given context
class DependencyProvider(val context: Context, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {

    // Any kind outside 0 to 11, including negative values, falls to the else branch and returns
    // the booster volume manager.
    return when (kind) {
        // Kinds 0 and 1 resolve the same holder, as do kinds 8 and 10, and kinds 9 and 11.
        0 -> EntryPointAccessors.fromApplication(context, AdsEntryPoint::class.java).getAdmobNativeAdHolder()
        1 -> EntryPointAccessors.fromApplication(context, AdsEntryPoint::class.java).getAdmobNativeAdHolder()
        // Only kind 2 passes applicationContext explicitly, while the other kinds hand context to
        // fromApplication as given.
        2 -> EntryPointAccessors.fromApplication(context.applicationContext, HiltEntryPoint::class.java).getLanguageProvider()
        3 -> context.dataStoreFile("aqs/sessionConfigsDataStore.data")
        4 -> context.dataStoreFile("aqs/sessionDataStore.data")
        5 -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getSharePref()
        // getSystemService is declared to return Any?, so the cast supplies the WindowManager
        // type.
        6 -> context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        7 -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getBassBoosterManager()
        8 -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getEqualizerManager()
        9 -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getReverbManager()
        10 -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getEqualizerManager()
        11 -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getReverbManager()
        else -> EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java).getBoosterVolumeManager()
    }
    }
}
