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

    var effectManager: Any?
    when (kind) {
        0 -> effectManager = (EntryPointAccessors.fromApplication(context, AdsEntryPoint::class.java) as AdsEntryPoint).getAdmobNativeAdHolder()
        1 -> effectManager = (EntryPointAccessors.fromApplication(context, AdsEntryPoint::class.java) as AdsEntryPoint).getAdmobNativeAdHolder()
        // Only this kind passes applicationContext; the others pass the context as given.
        2 -> effectManager = (EntryPointAccessors.fromApplication(context.applicationContext, HiltEntryPoint::class.java) as HiltEntryPoint).getLanguageProvider()
        // dataStoreFile places the name under filesDir/datastore, giving
        // filesDir/datastore/aqs/sessionConfigsDataStore.data. The file is only named here, not
        // created.
        3 -> effectManager = context.dataStoreFile("aqs/sessionConfigsDataStore.data")
        4 -> effectManager = context.dataStoreFile("aqs/sessionDataStore.data")
        5 -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getSharePref()
        // "window" is the value of Context.WINDOW_SERVICE.
        6 -> effectManager = context.getSystemService("window") as WindowManager
        7 -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getBassBoosterManager()
        8 -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getEqualizerManager()
        9 -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getReverbManager()
        10 -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getEqualizerManager()
        11 -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getReverbManager()
        else -> effectManager = (EntryPointAccessors.fromApplication(context, HiltEntryPoint::class.java) as HiltEntryPoint).getBoosterVolumeManager()
    }
    // Each invoke resolves the dependency again; nothing is kept between calls.
    return effectManager
    }
}
