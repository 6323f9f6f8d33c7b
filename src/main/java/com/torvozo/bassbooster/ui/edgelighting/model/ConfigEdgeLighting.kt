package com.torvozo.bassbooster.ui.edgelighting.model

/**
 * Stored edge-lighting settings (as JSON in SharePref). Only the colour is chosen on the screen;
 * the shape values keep their defaults, which EdgeView clamps or accepts as given.
 */
data class ConfigEdgeLighting(
    var colorId: Int,
    var isClockwise: Boolean = true,
    var borderSize: Int = 10,
    var radiusTop: Int = 60,
    var radiusBottom: Int = 60,
    var notchWidth: Int = 0,
    var notchHeight: Int = 0,
    var notchRadiusTop: Int = 0,
    var notchRadiusBottom: Int = 0,
    var notchFullnessBottom: Int = 0
)
