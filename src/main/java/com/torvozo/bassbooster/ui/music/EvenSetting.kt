package com.torvozo.bassbooster.ui.music

/**
 * EventBus event posted after the controlled music app was changed.
 */
object EvenSetting
