/*
 * The four getters give the rectangle the layer covers, which callers use without knowing how the
 * layer is drawn.
 */
package com.torvozo.bassbooster.common.custom_thumb.widgets;

import android.graphics.Canvas;

/**
 * A layer of VerticalBoosterSeekbar: draws itself and reports its bounds in the seekbar's
 * coordinates.
 */
public interface RectFWidget {
    void draw(Canvas canvas);

    float getLeft();

    float getRight();

    float getTop();

    float getBottom();
}
