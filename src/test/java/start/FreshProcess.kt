/*
 * Resets, through reflection, the process-wide lifecycle owner and androidx.startup's initializer
 * so that a test begins as a new process. Both counters are zeroed, pause and stop are marked as
 * already sent, and a new registry is put in the CREATED state. Observers of the old registry are
 * dropped, except the current Application when it was one of them. Clearing AppInitializer's
 * instance makes the next startup run build a new one.
 */
package start

import androidx.arch.core.internal.FastSafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric runs the tests of one sandbox in one class loader, so ProcessLifecycleOwner (a static) keeps the
 * counts, state and observers (earlier tests' Applications) of the tests before, and androidx.startup's
 * AppInitializer (a static too) would not attach it to the new Application. This gives both the state of a new
 * process whose Application has just been created: no activity started, and that Application the only observer
 * if it registered itself (earlier tests' Applications are left behind).
 * Call it before ManifestProviders.install().
 */
object FreshProcess {
    fun reset() {
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
        // The old observer map is read before the registry is replaced, because it is the only
        // record of whether the Application registered itself.
        @Suppress("UNCHECKED_CAST")
        val registered = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(field("registry").get(owner)) as FastSafeIterableMap<LifecycleObserver, *>
        val registry = LifecycleRegistry(owner).apply { handleLifecycleEvent(Lifecycle.Event.ON_CREATE) }
        field("registry").set(owner, registry)
        val app = RuntimeEnvironment.getApplication()
        if (app is LifecycleObserver && registered.contains(app)) registry.addObserver(app)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }
}
