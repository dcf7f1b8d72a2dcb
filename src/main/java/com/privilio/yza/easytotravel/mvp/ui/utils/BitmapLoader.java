package com.privilio.yza.easytotravel.mvp.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a photo file for an on-screen preview, sampled down so that a full camera picture
 * does not exhaust memory.
 */
public class BitmapLoader {

    /** Longest edge, in pixels, of a preview. */
    private static final int MAX_EDGE = 1024;

    private BitmapLoader() {
    }

    /**
     * The image at path, at most MAX_EDGE pixels on its longest edge, or null when the file is
     * missing or no image.
     */
    public static Bitmap load(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        int longest = Math.max(options.outWidth, options.outHeight);
        while (longest / sample > MAX_EDGE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
