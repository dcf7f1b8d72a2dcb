/*
 * Holds one boolean, opened, and draws it as a pill-shaped track filling the padded area with a
 * white knob at one end; a change redraws at once, so the knob jumps without animation. While
 * enabled, every touch event is consumed, and an up that lands inside the view counts as a click,
 * which flips the state through performClick.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it before the click
 * listener runs, so the listener reads the new state with isOpened().
 */
public class SwitchView extends View {

    private static final int OPENED_COLOR = Color.rgb(0xFF, 0xB4, 0x00);
    private static final int CLOSED_COLOR = Color.rgb(0xE5, 0xE5, 0xE5);

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        knobPaint.setColor(Color.WHITE);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        // Only a real change redraws. Setting the state from code never runs the click listener,
        // which only performClick does.
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 48 by 28dp plus padding unless the parent imposes another size.
        int width = resolveSize((int) dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        // Half the track height makes both ends semicircles; the knob is that radius less 2dp, for
        // example 14dp and 12dp on a 28dp track.
        float radius = track.height() / 2f;
        trackPaint.setColor(opened ? OPENED_COLOR : CLOSED_COLOR);
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float inset = dp(2);
        float knobRadius = radius - inset;
        // The knob centre sits one radius in from the end, concentric with the end cap, so the 2dp
        // inset shows evenly around it.
        float cx = opened ? track.right - radius : track.left + radius;
        canvas.drawCircle(cx, track.centerY(), knobRadius, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is needed to receive the later up event at all.
                return true;
            case MotionEvent.ACTION_UP:
                // An up outside the view does nothing, so sliding off before lifting leaves the
                // state unchanged.
                if (event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight()) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Flips the switch, then runs the click listener.
     */
    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
