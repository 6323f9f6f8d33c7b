/*
 * Hears every posted notification and keeps its large icon in process-wide companion fields. It
 * refreshes the shared ControllerMediaManager and then posts OnNotificationPosted, so subscribers
 * always find a controller updated for this notification.
 */
package com.torvozo.bassbooster.effect_service

import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.service.notification.StatusBarNotification
import androidx.core.graphics.drawable.toBitmap
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Notification listener: its access lets ControllerMediaManager read the active media sessions.
 * Every posted notification refreshes the controller and tells the screen through EventBus.
 */
@AndroidEntryPoint
class NotificationInterceptor : Hilt_NotificationInterceptor() {

    @Inject
    lateinit var controllerMediaManager: ControllerMediaManager

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        lastLargeIcon = sbn?.notification?.getLargeIcon()
        // Runs before the package check, so the comparison uses the controller chosen after this
        // notification.
        controllerMediaManager.updateController(this)
        // The large icon of the controlled app's notification (its cover) stands in for the
        // artwork that its session may lack.
        if (sbn != null && sbn.packageName == controllerMediaManager.mediaController?.packageName) {
            // Only the controlled app's notifications replace defaultArtwork, so other apps'
            // notifications leave it unchanged. A matching notification without a large icon sets
            // it to null.
            defaultArtwork = lastLargeIcon?.loadDrawable(this)?.toBitmap()
        }
        EventBus.getDefault().post(OnNotificationPosted)
    }

    companion object {
        /**
         * Artwork shown when the playing media has none: the large icon of the controlled music
         * app's last notification.
         */
        var defaultArtwork: Bitmap? = null

        /**
         * Large icon of the last posted notification.
         */
        var lastLargeIcon: Icon? = null
    }
}
