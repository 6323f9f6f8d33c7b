/*
 * Plain holder that takes the SharePref and the controller manager in its constructor and exposes
 * them as AudioDataSource's properties, so the default getCurrentMedia works unchanged.
 */
package com.torvozo.bassbooster.ui.file.repository

import com.torvozo.bassbooster.data.shared.SharePref
import com.torvozo.bassbooster.effect_service.ControllerMediaManager

/**
 * Holds only what AudioDataSource reads; the members are AudioDataSource's.
 */
class MediaRepository : AudioDataSource {

    override val sharePref: SharePref
    override val controllerMediaManager: ControllerMediaManager

    constructor(sharePref: SharePref, controllerMediaManager: ControllerMediaManager) {
        this.sharePref = sharePref
        this.controllerMediaManager = controllerMediaManager
    }




}
