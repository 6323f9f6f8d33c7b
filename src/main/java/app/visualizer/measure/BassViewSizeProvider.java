/*
 * Reports one measured dimension of a BassView as a Float, read at the moment invoke() runs:
 * variant 0 gives the height, any other variant the width.
 */
package app.visualizer.measure;

import android.view.View;

import com.torvozo.bassbooster.common.bass_visualizer_view.BassView;

import kotlin.jvm.functions.Function0;

public final class BassViewSizeProvider implements Function0 {

    // Selects which value invoke() produces.
    public final int variant;
    public final BassView bassView;

    public BassViewSizeProvider(BassView bassView, int i) {
        this.variant = i;
        this.bassView = bassView;
    }

    @Override
    public final Object invoke() {
        float measuredHeight;
        int i = this.variant;
        // Both dimensions are 0 until the view has been measured, and widening the int size to
        // float is exact for any real view.
        View bassView = this.bassView;
        switch (i) {
            case 0:
                measuredHeight = bassView.getMeasuredHeight();
                break;
            default:
                measuredHeight = bassView.getMeasuredWidth();
                break;
        }
        return Float.valueOf(measuredHeight);
    }
}
