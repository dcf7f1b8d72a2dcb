package com.privilio.yza.easytotravel.mvp.ui.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Maps face positions from the camera frame to the portrait overlay and draws them.
 * <p>
 * The camera delivers landscape frames of width x height; the overlay shows them turned a
 * quarter turn clockwise, so the overlay is height wide and width tall and a frame point (x, y)
 * lands at (height - y, x). A front camera shows a mirror image, which drawFaceRect flips
 * about the overlay's vertical centre line.
 */
public class FaceGeometry {

    private static final Paint BOX_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint POINT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        BOX_PAINT.setColor(Color.rgb(255, 203, 15));
        BOX_PAINT.setStyle(Paint.Style.STROKE);
        BOX_PAINT.setStrokeWidth(3);
        POINT_PAINT.setColor(Color.rgb(98, 212, 68));
        POINT_PAINT.setStyle(Paint.Style.FILL);
    }

    private FaceGeometry() {
    }

    /**
     * The face box of a width x height frame, turned into overlay coordinates.
     */
    public static Rect adjustBound(Rect bound, int width, int height) {
        return new Rect(height - bound.bottom, bound.left, height - bound.top, bound.right);
    }

    /**
     * A landmark of a width x height frame, turned into overlay coordinates.
     */
    public static Point adjustPoint(Point point, int width, int height) {
        return new Point(height - point.y, point.x);
    }

    /**
     * Draws the (already adjusted) face box, and its landmarks when drawPoints is set. mirror
     * flips the drawing horizontally for a front camera.
     */
    public static void drawFaceRect(Canvas canvas, FaceRect face, int width, int height,
                                    boolean mirror, boolean drawPoints) {
        if (canvas == null || face == null || face.bound == null) {
            return;
        }
        // The overlay is height pixels wide (see the class comment).
        int overlayWidth = height;
        Rect box = face.bound;
        if (mirror) {
            box = new Rect(overlayWidth - box.right, box.top, overlayWidth - box.left, box.bottom);
        }
        canvas.drawRect(box, BOX_PAINT);
        if (drawPoints && face.point != null) {
            for (Point p : face.point) {
                if (p == null) {
                    continue;
                }
                int x = mirror ? overlayWidth - p.x : p.x;
                canvas.drawCircle(x, p.y, 2.5f, POINT_PAINT);
            }
        }
    }
}
