/*
 * The four getters give the layer's rectangle, so callers can tell whether a point falls on it.
 */
package com.torvozo.bassbooster.common.custom_thumb.thumbs.widgets;

import android.graphics.Canvas;

/**
 * One layer of the equalizer slider's thumb, with its bounds in the seekbar's coordinates.
 */
public interface Thumb {
    void draw(Canvas canvas);

    float getLeft();

    float getRight();

    float getTop();

    float getBottom();
}
