/*
 * Turns a touch point into a position along the 270-degree arc, from 0 at the arc's start to 270
 * at its end.
 */
package com.torvozo.bassbooster.common.circle_seekbar.anglecalculator

import android.util.Log
import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar
import kotlin.math.atan2

class ArcAngleCalculator(private val seekbar: CircleSeekbar) : AngleCalculator() {
    override fun calculateAngle(x: Float, y: Float): Int {
        val xP = x - seekbar.width / 2
        val yP = y - seekbar.height / 2
        // On screen coordinates atan2 runs clockwise from the right, and adding 360 before the
        // remainder maps the result into 0 to 359.
        val angle = ((Math.toDegrees(atan2(yP.toDouble(), xP.toDouble())) + 360).toFloat() % 360).toInt()

        Log.d("log_angleProgress", "getAngleProgress: $angle")

        // Shift so that the start of the arc (135 degrees) becomes 0
        val newAngle = (angle - 135).let {
            if (it < 0) angle + 225 else it
        }

        // Points in the gap below the centre land between 270 and 359 after the shift: straight
        // down gives 315, which is returned as 270.
        if (newAngle > 270) {
            return 270
        }

        return newAngle
    }


}
