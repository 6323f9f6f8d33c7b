/*
 * Keeps one controller for another app's media session and lists the apps that can play media.
 * updateController and getMediaApps both read sessions through activeSessions, which depends on
 * the NotificationInterceptor component. scheduleDelayedUpdate later sets needUpdateUI and posts
 * OnNotificationPosted, so subscribers read the current mediaController again.
 */
package com.torvozo.bassbooster.effect_service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.session.MediaSessionManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.media_controller_v2.MediaApp
import org.greenrobot.eventbus.EventBus

/**
 * Bridge to the media session of the music app that is playing. Reading sessions needs the
 * notification-listener access of NotificationInterceptor; without it there is no controller.
 */
class ControllerMediaManager {
    /**
     * Replaced as a whole on every updateController call. It is null before the first call and
     * after any failure.
     */
    var mediaController: MediaControllerCompat? = null
    var handler: Handler? = null
    var needUpdateUI = false

    /**
     * Takes the session of the music app the user chose (SharePref.audioPlaying), else the first
     * active media session, as the controller; null when there is none or the access is missing.
     */
    fun updateController(context: Context) {
        // Suppose the sessions come from packages A then B. If audioPlaying equals B, B's session
        // is used; if it names neither, A's is used; if there are no sessions, the result is null.
        // Any exception also gives null, such as the SecurityException that getActiveSessions
        // throws without listener access.
        mediaController = try {
            val sessions = activeSessions(context)
            val chosen = SharePref(context).audioPlaying
            (sessions.firstOrNull { it.packageName == chosen } ?: sessions.firstOrNull())?.let {
                MediaControllerCompat(context, MediaSessionCompat.Token.fromToken(it.sessionToken))
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * After a transport command, the screen is asked to refresh once the player had time to react.
     */
    fun scheduleDelayedUpdate() {
        // Cancelling the earlier handler's pending task means a burst of calls yields a single
        // refresh, 500 ms after the last call.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                needUpdateUI = true
                EventBus.getDefault().post(OnNotificationPosted)
            }, 500)
        }
    }

    /**
     * Apps with an active media session first, then apps that offer a media browser service; one
     * entry per package.
     */
    fun getMediaApps(context: Context): List<MediaApp> {
        val packageManager = context.packageManager
        val apps = LinkedHashSet<MediaApp>()
        // Each app is tried on its own, so one that cannot be read (uninstalled meanwhile) drops
        // only itself; without the access there are no sessions and only the browser apps remain.
        val sessions = try {
            activeSessions(context)
        } catch (e: Exception) {
            emptyList()
        }
        sessions.forEach {
            try {
                apps.add(MediaApp(packageManager.getApplicationInfo(it.packageName, 0), packageManager, it.sessionToken))
            } catch (e: Exception) {
            }
        }
        // Browser services are added after the session apps. The LinkedHashSet keeps insertion
        // order and drops any MediaApp equal to one already added.
        packageManager.queryIntentServices(Intent("android.media.browse.MediaBrowserService"), 0).forEach {
            try {
                apps.add(MediaApp(it.serviceInfo, packageManager, null))
            } catch (e: Exception) {
            }
        }
        return apps.toList()
    }

    /**
     * The component tells MediaSessionManager which enabled notification listener grants access to
     * the sessions.
     */
    private fun activeSessions(context: Context) =
        (context.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager)
            .getActiveSessions(ComponentName(context, NotificationInterceptor::class.java))
}
