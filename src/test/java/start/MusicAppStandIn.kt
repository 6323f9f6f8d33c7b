/*
 * Simulates a second music app. install resets all state, registers the package with a browser
 * service and a launcher activity, and may call play. The first play builds a proxy session
 * controller whose transport calls feed command, wraps it in a token and hands a controller to the
 * session manager. command updates track and playing, logs the change and reposts the
 * notification. metadata and playbackState are built from that same state, and
 * MusicAppControllerShadow serves them to every controller of the token. Being a singleton, it
 * keeps earlier tests' state until install resets it.
 */
package start

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Icon
import android.media.MediaMetadata
import android.media.session.ISessionController
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Binder
import android.os.Process
import android.os.UserHandle
import android.service.notification.StatusBarNotification
import com.torvozo.bassbooster.effect_service.NotificationInterceptor
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.ReflectionHelpers

/**
 * Host stand-in: another music app on the device that plays. It is installed (a label, a launcher activity and a
 * media browser service, so the music-app picker lists it and the app can open it) and, once it plays, holds an active
 * media session with a title, an artist and a playback state. The session takes play, pause, next and previous from
 * any controller of its token (through the session binder, as Android routes them) and, like a player, then posts its
 * media notification (with its cover as large icon) to the app's notification listener when access is granted.
 * Robolectric has no media session service: the session's controller is handed to its MediaSessionManager, and
 * MusicAppControllerShadow lets every controller of the token read the session's state.
 */
object MusicAppStandIn {
    const val PACKAGE = "org.standin.music"
    const val LABEL = "Stand-in Music"
    const val ARTIST = "Stand-in Band"
    val TRACKS = listOf("First Song", "Second Song", "Third Song")

    /** The transport commands the session received, in order (play, pause, next, previous). */
    val commands = mutableListOf<String>()
    var track = 0
        private set
    var playing = false
        private set
    /**
     * Stays null until the first play, so owns is false for every token before then.
     */
    private var token: MediaSession.Token? = null
    /**
     * Created on the first delivered notification and reused for later ones.
     */
    private var listener: NotificationInterceptor? = null

    /** Installs the app; with [play] its session also starts, playing the first track. */
    fun install(play: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        commands.clear()
        track = 0
        playing = false
        token = null
        listener = null
        val packages = shadowOf(app.packageManager)
        val appInfo = ApplicationInfo().apply {
            packageName = PACKAGE
            nonLocalizedLabel = LABEL
        }
        packages.installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = appInfo
        })
        val service = ComponentName(PACKAGE, "$PACKAGE.PlaybackService")
        packages.addServiceIfNotPresent(service)
        // The browser-service action lets queries for media browser services find this package.
        packages.addIntentFilterForService(service, IntentFilter("android.media.browse.MediaBrowserService"))
        val player = ComponentName(PACKAGE, "$PACKAGE.PlayerActivity")
        packages.addActivityIfNotPresent(player)
        // MAIN with LAUNCHER lets queries for launcher activities list the package.
        packages.addIntentFilterForActivity(player,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        if (play) play()
    }

    /** The user starts playback in the music app: its session becomes active. */
    fun play() {
        val app = RuntimeEnvironment.getApplication()
        // The session is built once per install; later play calls only set playing and repost the
        // notification.
        if (token == null) {
            val binder = Binder()
            // A dynamic proxy implements ISessionController. Transport calls from any controller
            // of the token reach the handler below and go to command.
            val session = Proxy.newProxyInstance(ISessionController::class.java.classLoader,
                arrayOf(ISessionController::class.java)) { proxy, method, args ->
                when (method.name) {
                    "play", "pause", "next", "previous" -> command(method.name)
                    "getPackageName" -> PACKAGE
                    "getTag" -> LABEL
                    "getMetadata" -> metadata()
                    "getPlaybackState" -> playbackState()
                    "asBinder" -> binder
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "$LABEL session"
                    else -> when (method.returnType) {
                        // Other methods return defaults. A proxy returning null for a primitive
                        // return type would throw NullPointerException on unboxing.
                        java.lang.Boolean.TYPE -> false
                        Integer.TYPE -> 0
                        java.lang.Long.TYPE -> 0L
                        else -> null
                    }
                }
            } as ISessionController
            token = MediaSession.Token(Process.myUid(), session)
            // Robolectric names a controller's package from its own table of session binders.
            ReflectionHelpers.getStaticField<MutableMap<Any, String>>(ShadowMediaSession::class.java, "binderToPackage")[session] = PACKAGE
            val sessions = app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
            // Registering a controller with the shadow session manager makes the session appear
            // among the manager's active sessions.
            shadowOf(sessions).addController(MediaController(app, token!!))
        }
        playing = true
        postNotification()
    }

    /**
     * A null token never matches, even before play, when token is also null.
     */
    fun owns(sessionToken: MediaSession.Token?) = sessionToken != null && sessionToken == token

    fun metadata(): MediaMetadata = MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, TRACKS[track])
        .putString(MediaMetadata.METADATA_KEY_ARTIST, ARTIST)
        .build()

    /**
     * State at position 0 and speed 1. The actions offered are play/pause, next and previous.
     */
    fun playbackState(): PlaybackState = PlaybackState.Builder()
        .setState(if (playing) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED, 0L, 1f)
        .setActions(PlaybackState.ACTION_PLAY_PAUSE or PlaybackState.ACTION_SKIP_TO_NEXT or
            PlaybackState.ACTION_SKIP_TO_PREVIOUS)
        .build()

    private fun command(name: String) {
        commands += name
        // Tracks wrap around: next from index 2 gives (2+1)%3 = 0, and previous from 0 gives
        // (0+3-1)%3 = 2.
        when (name) {
            "play" -> playing = true
            "pause" -> playing = false
            "next" -> track = (track + 1) % TRACKS.size
            "previous" -> track = (track + TRACKS.size - 1) % TRACKS.size
        }
        println("START music app: $name -> ${TRACKS[track]} (${if (playing) "playing" else "paused"})")
        // Reposts after every command, pause included, so the listener always sees the current
        // title.
        postNotification()
    }

    /** A player's media notification, delivered to the app's listener only while its access is granted. */
    private fun postNotification() {
        val app = RuntimeEnvironment.getApplication()
        // Returns before building anything, so without access no listener service is ever created.
        if (!NotificationListenerGrant.isGranted()) return
        val cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x2E, 0x9E, 0x5B)) }
        val notification = Notification.Builder(app, "playback")
            .setContentTitle(TRACKS[track])
            .setLargeIcon(Icon.createWithBitmap(cover))
            .build()
        val service = listener ?: Robolectric.buildService(NotificationInterceptor::class.java).create().get()
            .also { listener = it }
        // Always uses id 1, so each post stands for the same player notification, updated.
        service.onNotificationPosted(StatusBarNotification(PACKAGE, PACKAGE, 1, null, Process.myUid(), 0, notification,
            UserHandle.getUserHandleForUid(Process.myUid()), null, System.currentTimeMillis()))
    }
}
