// Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (FancyShowCaseView, not served here).
// Shown (by its queue) over the whole activity, in the window's decor view: a dimmed layer with a clear hole around
// the focused view and the custom layout on top; a() (the minified hide()) takes it away and lets its queue show
// the next one. Builder names as the app calls them: field a = the Properties, d() = rounded-rectangle focus shape.
package me.toptas.fancyshowcase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.toptas.fancyshowcase.internal.Properties;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

@SuppressLint("ViewConstructor")
public class FancyShowCaseView extends FrameLayout {
    /**
     * The dim colour is fixed in this stub, while the library lets the builder set the background
     * colour.
     */
    private static final int DIM_COLOR = 0xBB000000;

    private final Activity activity;
    private final Properties properties;
    private final View focusedView;
    private final int customViewRes;
    private final OnViewInflateListener viewInflateListener;
    private final boolean roundedRectangle;
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final RectF focusRect = new RectF();
    private Runnable queueListener;

    FancyShowCaseView(Activity activity, Properties properties, View focusedView, int customViewRes,
                      OnViewInflateListener viewInflateListener, boolean roundedRectangle) {
        super(activity);
        this.activity = activity;
        this.properties = properties;
        this.focusedView = focusedView;
        this.customViewRes = customViewRes;
        this.viewInflateListener = viewInflateListener;
        this.roundedRectangle = roundedRectangle;
        dimPaint.setColor(DIM_COLOR);
        setWillNotDraw(false);
    }

    void setQueueListener(Runnable queueListener) {
        this.queueListener = queueListener;
    }

    void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The showcase is added at once with no enter animation, unlike the library, which
        // animates it in by default.
        decor.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (customViewRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(customViewRes, this, false);
            addView(custom);
            if (viewInflateListener != null) {
                viewInflateListener.onViewInflated(custom);
            }
        }
    }

    /** Hide: takes the showcase off the screen; its queue then shows the next one. */
    public void a() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // The showcase is removed at once with no exit animation, unlike the library's hide, which
        // animates it out first.
        parent.removeView(this);
        removeAllViews();
        Runnable next = queueListener;
        queueListener = null;
        if (next != null) {
            next.run();
        }
    }

    private boolean updateFocusRect() {
        if (focusedView == null || focusedView.getWidth() == 0) {
            return false;
        }
        int[] focus = new int[2];
        int[] self = new int[2];
        focusedView.getLocationInWindow(focus);
        getLocationInWindow(self);
        float left = focus[0] - self[0];
        float top = focus[1] - self[1];
        float cx = left + focusedView.getWidth() / 2f;
        float cy = top + focusedView.getHeight() / 2f;
        float halfWidth;
        float halfHeight;
        if (roundedRectangle) {
            halfWidth = (float) (focusedView.getWidth() * properties.b / 2);
            halfHeight = (float) (focusedView.getHeight() * properties.b / 2);
        } else {
            halfWidth = (float) (Math.max(focusedView.getWidth(), focusedView.getHeight()) * properties.a / 2);
            halfHeight = halfWidth;
        }
        focusRect.set(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (updateFocusRect()) {
            if (roundedRectangle) {
                dimPath.addRoundRect(focusRect, properties.g, properties.g, Path.Direction.CW);
            } else {
                dimPath.addCircle(focusRect.centerX(), focusRect.centerY(), focusRect.width() / 2, Path.Direction.CW);
            }
        }
        canvas.drawPath(dimPath, dimPaint);
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean inFocus = updateFocusRect() && focusRect.contains(event.getX(), event.getY());
        if (inFocus && properties.i) {
            return false;
        }
        if (!inFocus && properties.h && event.getActionMasked() == MotionEvent.ACTION_UP) {
            a();
        }
        return true;
    }

    public static class Builder {
        public final Properties a = new Properties();
        private final Activity activity;
        private View focusedView;
        private int customViewRes;
        private OnViewInflateListener viewInflateListener;
        private boolean roundedRectangle;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Focus shape: rounded rectangle (the default is a circle). */
        public Builder d() {
            roundedRectangle = true;
            return this;
        }

        public Builder focusOn(View view) {
            focusedView = view;
            return this;
        }

        public Builder customView(int layoutResource, OnViewInflateListener listener) {
            customViewRes = layoutResource;
            viewInflateListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(activity, a, focusedView, customViewRes, viewInflateListener,
                    roundedRectangle);
        }
    }
}
