/*
 * Acts from the test as the host around overlays and services, and nothing here runs by itself, so
 * callers invoke each function after the app acts. settings consumes a pending overlay-settings
 * intent, may grant the permission, and takes the activity through pause, stop, restart and
 * resume. runServices drains the queues of started and stopped services, keeping one controller
 * per class in services. windows returns only overlay windows.
 */
package start

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Stand-in for the host parts around overlays that Robolectric lacks, used by the start and by tests:
 * - the system's "display over other apps" screen: when the app opens Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
 *   the user grants the permission (start option `-Dstart.grant=overlay`, or a test's `grant = true`) or backs out,
 *   and returns to the app (its activity is paused, stopped, restarted and resumed);
 * - services: each service the app started is created and started, each it stopped is destroyed;
 * - the windows the app shows over other apps (TYPE_APPLICATION_OVERLAY), for the tests.
 */
object OverlayHost {
    /**
     * Keyed by service class name; an entry lives from its first start until a stop removes it.
     */
    private val services = HashMap<String, ServiceController<out Service>>()

    /** Handles the overlay settings screen if the app opened it; true when it did. */
    fun settings(activity: Activity, grant: Boolean = System.getProperty("start.grant").orEmpty().split(',').contains("overlay")): Boolean {
        val app = RuntimeEnvironment.getApplication()
        // Only peeks, so a different queued activity stays for other handlers and false is
        // returned.
        if (shadowOf(app).peekNextStartedActivity()?.action != Settings.ACTION_MANAGE_OVERLAY_PERMISSION) return false
        shadowOf(app).nextStartedActivity
        if (grant) ShadowSettings.setCanDrawOverlays(true)
        println("START overlay settings: " + if (grant) "granted" else "backed out")
        // Takes the activity through pause, stop, restart and resume, as when it comes back from
        // another screen.
        reflector(ActivityReflector::class.java, activity).apply {
            performPause()
            performStop(true, "stop()")
            performRestart(true)
            performResume(true, "resume()")
        }
        return true
    }

    /** Creates and starts each service the app started, destroys each it stopped, as Android would. */
    fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Service>
            // The first start creates the service. Later starts of the same class reuse it and
            // call onStartCommand again with the new intent.
            services.getOrPut(cls.name) { Robolectric.buildService(cls, intent).create() }.withIntent(intent).startCommand(0, 1)
        }
        while (true) {
            val intent: Intent = shadowOf(app).nextStoppedService ?: break
            // Stopping a service that was never started finds no entry and destroys nothing.
            services.remove(intent.component!!.className)?.destroy()
        }
    }

    /** The root views of the windows shown over other apps. */
    fun windows(): List<View> {
        val windowManager = RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)
        return Shadow.extract<ShadowWindowManagerImpl>(windowManager).views
            .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
    }
}
