// Stand-in for com.willy.ratingbar.ScaleRatingBar (willy SimpleRatingBar, not served here): the same star bar as
// BaseRatingBar (the real one only adds a scale animation).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
