package com.torvozo.bassbooster.effect_service

/**
 * EventBus event posted when the playing media may have changed (a notification was posted or a
 * transport command was sent).
 */
object OnNotificationPosted
