/*
 * Shadows MediaController so that a controller whose token belongs to MusicAppStandIn gets
 * metadata and playback state freshly built from MusicAppStandIn on each call. A controller with
 * any other token, or with no token, gets ShadowMediaController's stored values.
 */
package start

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController

/**
 * Host stand-in: Robolectric's MediaController keeps its metadata and playback state per controller object, so a
 * controller that the app builds from a session token never sees the session's. On Android they come from the session;
 * for the stand-in music app's token this reads them from MusicAppStandIn, any other token keeps Robolectric's way.
 * Used by the start (src/test/resources/start/robolectric.properties) and by tests through @Config(shadows = ...).
 */
@Implements(MediaController::class)
class MusicAppControllerShadow : ShadowMediaController() {
    /**
     * The shadowed controller itself, whose session token is compared on every call.
     */
    @RealObject
    private lateinit var controller: MediaController

    @Implementation
    override fun getMetadata(): MediaMetadata? =
        if (MusicAppStandIn.owns(controller.sessionToken)) MusicAppStandIn.metadata() else super.getMetadata()

    @Implementation
    override fun getPlaybackState(): PlaybackState? =
        if (MusicAppStandIn.owns(controller.sessionToken)) MusicAppStandIn.playbackState() else super.getPlaybackState()
}
