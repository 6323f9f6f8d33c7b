/*
 * Each subclass decides how the x and y of a touch become an angle.
 */
package com.torvozo.bassbooster.common.circle_seekbar.anglecalculator

/**
 * Maps a touch point on the knob to an angle along its arc, 0..270 degrees.
 */
abstract class AngleCalculator {
    abstract fun calculateAngle(x: Float, y: Float): Int
}
