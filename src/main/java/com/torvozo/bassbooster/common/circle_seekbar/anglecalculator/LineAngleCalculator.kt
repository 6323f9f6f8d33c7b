/*
 * An AngleCalculator subclass that, unlike ArcAngleCalculator, takes no view.
 */
package com.torvozo.bassbooster.common.circle_seekbar.anglecalculator

class LineAngleCalculator : AngleCalculator() {
    override fun calculateAngle(x: Float, y: Float): Int {
        TODO("Not yet implemented")
    }
}
