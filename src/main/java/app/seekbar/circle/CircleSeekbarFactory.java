/*
 * Creates the drawing and angle helpers for a CircleSeekbar on demand, each bound to the seekbar
 * given at construction. Variant 0 yields an ArcCircleProgress, 1 a CenterArcCircleProgress and
 * any other value an ArcAngleCalculator, with a new instance on every invoke().
 */
package app.seekbar.circle;

import com.torvozo.bassbooster.common.circle_seekbar.CircleSeekbar;
import com.torvozo.bassbooster.common.circle_seekbar.anglecalculator.ArcAngleCalculator;
import com.torvozo.bassbooster.common.circle_seekbar.progress_bar.ArcCircleProgress;
import com.torvozo.bassbooster.common.circle_seekbar.progress_bar.CenterArcCircleProgress;

import kotlin.jvm.functions.Function0;

public final class CircleSeekbarFactory implements Function0 {

    // Selects which value invoke() produces.
    public final int variant;
    public final CircleSeekbar seekbar;

    public CircleSeekbarFactory(CircleSeekbar circleSeekbar, int i) {
        this.variant = i;
        this.seekbar = circleSeekbar;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        CircleSeekbar circleSeekbar = this.seekbar;
        switch (i) {
            case 0:
                return new ArcCircleProgress(circleSeekbar);

            case 1:
                return new CenterArcCircleProgress(circleSeekbar);

            // Catches 2 and all other values, negatives included.
            default:
                return new ArcAngleCalculator(circleSeekbar);
        }
    }
}
