package com.torvozo.bassbooster.ui.music

import com.torvozo.bassbooster.media_controller_v2.MediaApp

/**
 * Called with the music app the user picked in the list.
 */
typealias AudioDialogCallback = (MediaApp) -> Unit
