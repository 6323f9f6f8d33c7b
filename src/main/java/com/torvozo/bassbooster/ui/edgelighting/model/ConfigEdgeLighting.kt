package com.torvozo.bassbooster.ui.edgelighting.model

/**
 * Stored edge-lighting settings (as JSON in SharePref). Only the colour is chosen on the screen;
 * with nothing stored, EdgeConfigProvider.loadConfig fills the shape with EdgeView's own dimens.
 */
data class ConfigEdgeLighting(
    var colorId: Int,
    var isClockwise: Boolean = true,
    var borderSize: Int = 0,
    var radiusTop: Int = 0,
    var radiusBottom: Int = 0,
    var notchWidth: Int = 0,
    var notchHeight: Int = 0,
    var notchRadiusTop: Int = 0,
    var notchRadiusBottom: Int = 0,
    var notchFullnessBottom: Int = 0
)
