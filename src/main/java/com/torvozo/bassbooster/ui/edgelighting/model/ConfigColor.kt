/*
 * Pairs a palette id with the color resource ids that make it up.
 */
package com.torvozo.bassbooster.ui.edgelighting.model

class ConfigColor(val id: Int, val colorResIds: ArrayList<Int>)
