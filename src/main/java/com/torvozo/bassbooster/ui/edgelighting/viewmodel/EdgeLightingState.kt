package com.torvozo.bassbooster.ui.edgelighting.viewmodel

import com.torvozo.bassbooster.ui.edgelighting.model.ConfigColor

/**
 * The colour set chosen on the edge-lighting screen.
 */
typealias EdgeLightingState = ConfigColor
