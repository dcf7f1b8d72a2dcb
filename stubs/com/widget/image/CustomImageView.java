// Stand-in for com.widget.image.CustomImageView (origin unknown, not served by any registry): an
// ImageView that, once enable() is called, can be zoomed with two fingers, dragged when zoomed,
// and put back by a double tap.
package com.widget.image;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private boolean zoomEnabled;
    private ScaleType fitType;
    private Matrix baseMatrix;
    private float scale = 1f;
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns on zooming and dragging. */
    public void enable() {
        zoomEnabled = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startZoom();
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (baseMatrix == null || scale <= 1f) {
                    return false;
                }
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            // A new fitted scale type ends any zoom.
            baseMatrix = null;
            scale = 1f;
        }
        super.setScaleType(scaleType);
    }

    /** Switches to a matrix that starts from what the fitted scale type shows. */
    private void startZoom() {
        if (baseMatrix == null) {
            fitType = getScaleType();
            baseMatrix = new Matrix(getImageMatrix());
            matrix.set(baseMatrix);
            super.setScaleType(ScaleType.MATRIX);
        }
    }

    private void reset() {
        if (baseMatrix != null) {
            setScaleType(fitType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
