package com.privilio.yza.easytotravel.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File work for picked and captured photos.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";
    /** Longest edge, in pixels, that a compressed photo keeps. */
    private static final int MAX_EDGE = 1280;

    private ImageUtils() {
    }

    /**
     * Copies the content behind uri (a picker result) into a new file in the app's cache
     * directory, so it can be handed on as a File. Returns the file's absolute path, or null
     * when the content cannot be read or written.
     */
    public static String copyUriToCacheFile(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, "img_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.flush();
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "copy of " + uri + " failed", e);
            target.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Scales the photo at path down to at most MAX_EDGE pixels on its longest edge and returns
     * the scaled bitmap (for the preview); the file itself is left as it is, for the upload.
     * Returns null when the file is no image.
     */
    public static Bitmap compressImageFile(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, MAX_EDGE);
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;
    }

    /**
     * The power of two by which an image of width x height must be sampled so that its longest
     * edge is at most maxEdge.
     */
    private static int sampleSize(int width, int height, int maxEdge) {
        int sample = 1;
        int longest = Math.max(width, height);
        while (longest / sample > maxEdge) {
            sample *= 2;
        }
        return sample;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
