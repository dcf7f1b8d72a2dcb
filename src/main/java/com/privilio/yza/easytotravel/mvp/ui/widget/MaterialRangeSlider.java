/*
 * Keeps four values, min, max and the two selected values, and maps them linearly onto a track
 * inset by one thumb radius at each end, so a thumb at either extreme is still fully inside the
 * view. A drag first picks the nearer thumb on touch down, then every move and the final up
 * recompute that thumb's value from the touch x and clamp it against the other thumb, so the lower
 * value never passes the upper. onDraw only reads the current values, which every setter and
 * moveThumb follow with invalidate().
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider with two thumbs that pick a whole-number range between min and max. The
 * listener hears each value the user drags a thumb to; values set from code are not reported.
 */
public class MaterialRangeSlider extends View {

    private static final int TRACK_COLOR = Color.rgb(0xDD, 0xDD, 0xDD);
    private static final int RANGE_COLOR = Color.rgb(0xFF, 0xB4, 0x00);

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private int min = 0;
    private int max = 100;
    private int selectedMin = 0;
    private int selectedMax = 100;
    /** The thumb being dragged: -1 none, 0 the lower one, 1 the upper one. */
    private int dragging = -1;
    private RangeSliderListener rangeSliderListener;

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbRadius = dp(10);
        trackPaint.setColor(TRACK_COLOR);
        trackPaint.setStrokeWidth(dp(3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(RANGE_COLOR);
        rangePaint.setStrokeWidth(dp(3));
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(RANGE_COLOR);
    }

    public void setMin(int min) {
        this.min = min;
        // The upper value is lifted first so the clamp of the lower value has a valid range; for
        // example with 10..20 selected, setMin(30) gives 30..30.
        selectedMax = Math.max(selectedMax, min);
        selectedMin = clamp(selectedMin, min, selectedMax);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        // The upper value stays at or above the lower one; for example with 10..80 selected,
        // setMax(50) gives 10..50.
        selectedMax = clamp(selectedMax, selectedMin, max);
        invalidate();
    }

    /**
     * Puts the thumbs at startMin and startMax (kept inside min..max, lower thumb first).
     */
    public void setStartingMinMax(int startMin, int startMax) {
        // Reversed arguments are accepted: (70, 20) selects 20..70, and with min 0 and max 100,
        // (-5, 120) selects 0..100.
        selectedMin = clamp(Math.min(startMin, startMax), min, max);
        selectedMax = clamp(Math.max(startMin, startMax), min, max);
        invalidate();
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        this.rangeSliderListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Thumb diameter plus 8dp plus vertical padding, so both circles fit with room to spare.
        int height = resolveSize((int) (thumbRadius * 2 + dp(8)) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        canvas.drawLine(trackLeft(), y, trackRight(), y, trackPaint);
        canvas.drawLine(minX, y, maxX, y, rangePaint);
        canvas.drawCircle(minX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distances from the touch to each thumb along the track only; the y of the touch
                // plays no part.
                float toMin = Math.abs(event.getX() - valueToX(selectedMin));
                float toMax = Math.abs(event.getX() - valueToX(selectedMax));
                // With both thumbs on one spot, the side of the touch decides which one moves.
                if (toMin == toMax) {
                    // Needed because the clamps only let a thumb move away from the other: if the
                    // lower thumb were always picked, a drag to the right from a shared spot would
                    // be pinned to the upper value and nothing would move.
                    dragging = event.getX() < valueToX(selectedMin) ? 0 : 1;
                } else {
                    dragging = toMin < toMax ? 0 : 1;
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is being
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Moving on touch down makes a plain tap jump the nearer thumb to the tapped spot.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(event.getX());
                dragging = -1;
                // Reports the finished gesture as a click so click listeners and accessibility
                // services see it.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the last value reached and only ends the drag.
                dragging = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (dragging == 0) {
            // The lower thumb is bounded by min and the upper value. The listener fires only on a
            // real change, so moves that round to the same value report nothing.
            value = clamp(value, min, selectedMax);
            if (value != selectedMin) {
                selectedMin = value;
                if (rangeSliderListener != null) {
                    rangeSliderListener.onMinChanged(value);
                }
                invalidate();
            }
        } else if (dragging == 1) {
            value = clamp(value, selectedMin, max);
            if (value != selectedMax) {
                selectedMax = value;
                if (rangeSliderListener != null) {
                    rangeSliderListener.onMaxChanged(value);
                }
                invalidate();
            }
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    /**
     * For example, a track from x 10 to 210 with min 0 and max 100 puts value 25 at 10 + 200 * 25
     * / 100 = 60.
     */
    private float valueToX(int value) {
        if (max <= min) {
            return trackLeft();
        }
        return trackLeft() + (trackRight() - trackLeft()) * (value - min) / (float) (max - min);
    }

    private int xToValue(float x) {
        float width = trackRight() - trackLeft();
        // With no track width yet, or an empty range, every touch maps to min.
        if (width <= 0 || max <= min) {
            return min;
        }
        float fraction = (x - trackLeft()) / width;
        // For example, on that track x 61 gives fraction 0.255, 25.5 before rounding, and
        // Math.round makes it 26; touches beyond either end clamp to min or max.
        return clamp(Math.round(min + fraction * (max - min)), min, max);
    }

    /**
     * When low is above high the result is low, since Math.max is applied last.
     */
    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public interface RangeSliderListener {
        void onMaxChanged(int max);

        void onMinChanged(int min);
    }
}
