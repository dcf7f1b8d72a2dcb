package com.privilio.yza.easytotravel.mvp.ui.utils;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * One face found in a preview frame: its box and its landmark points, in preview pixels.
 */
public class FaceRect {

    public Rect bound = new Rect();
    /** Landmarks, or null when the detector reported none. */
    public Point[] point;
}
