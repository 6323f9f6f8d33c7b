/*
 * Writes and reads the app's notification-listener access. grant stores the
 * NotificationInterceptor component as the whole secure setting, replacing any listeners set
 * before. isGranted checks the app's package against the enabled listener packages that
 * NotificationManagerCompat derives from that setting.
 */
package start

import android.content.ComponentName
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.torvozo.bassbooster.effect_service.NotificationInterceptor
import org.robolectric.RuntimeEnvironment

/**
 * Host stand-in: the user turning on the app's notification access in the system settings. Android keeps the enabled
 * listeners in the secure setting read by NotificationManagerCompat.getEnabledListenerPackages; this writes it.
 */
object NotificationListenerGrant {
    fun grant() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationInterceptor::class.java).flattenToString())
    }

    fun isGranted(): Boolean {
        val app = RuntimeEnvironment.getApplication()
        return NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.packageName)
    }
}
