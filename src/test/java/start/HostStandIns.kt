/*
 * Applies the start.grant and start.music options in that order. Each non-blank grant entry
 * becomes notification-listener access or a runtime permission. start.music then installs the
 * music app, playing or only installed. The result is a comma-joined summary that is empty when
 * neither option is set.
 */
package start

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start's options for the host parts that the user or other apps provide (set before the first screen starts):
 *   -Dstart.grant=notification-listener[,android.permission.X...]  access the user turns on in the system settings
 *     (the app's notification listener), and runtime permissions the user allowed
 *   -Dstart.music=playing|installed  the stand-in music app (MusicAppStandIn), playing its first track or only installed
 */
object HostStandIns {
    fun install(): String {
        val done = mutableListOf<String>()
        for (grant in (System.getProperty("start.grant") ?: "").split(',').filter { it.isNotBlank() }) {
            if (grant == "overlay") continue // granted on the system's settings screen, by OverlayHost
            if (grant == "notification-listener") NotificationListenerGrant.grant()
            else shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(grant)
            done += "granted $grant"
        }
        // A missing or unknown value installs no music app.
        when (System.getProperty("start.music")) {
            "playing" -> MusicAppStandIn.install(play = true).also { done += "${MusicAppStandIn.LABEL} playing" }
            "installed" -> MusicAppStandIn.install(play = false).also { done += "${MusicAppStandIn.LABEL} installed" }
        }
        return done.joinToString()
    }
}
