package com.privilio.yza.easytotravel.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap compression.
 */
public class ImageUtils2 {

    private ImageUtils2() {
    }

    /**
     * Encodes bitmap as JPEG at the given quality (0-100) and returns the decoded result, which
     * is the image as it would be stored. A null bitmap (e.g. an unreadable file) gives null.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
