/*
 * Returns a copy of a bitmap, the same size as the source, with a watermark drawable drawn centred
 * on top, for use as a Glide transformation. It reuses a pooled ARGB_8888 bitmap when one is free,
 * draws the source at the origin and then the watermark, and builds the disk cache key from the
 * class name alone.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;

import java.security.MessageDigest;

public class WaterBitmapTransformation extends BitmapTransformation {

    private Context context;

    public WaterBitmapTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) return null;

        // The target matches the source size; outWidth and outHeight are not used, so the result
        // keeps the source dimensions.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);

        // 原始图片转成canvas
        Canvas canvas = new Canvas(bitmap);
        // 画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // 水印
        Bitmap watermark = AppUtils.loadBitmap(context, R.drawable.icon_watermark);

        // 原始图片
        canvas.drawBitmap(toTransform, 0, 0, null);
        // 水印图片
        canvas.drawBitmap(watermark, (bitmap.getWidth() - watermark.getWidth()) / 2.0F, (bitmap.getHeight() - watermark.getHeight()) / 2.0F, paint);

        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every instance writes the same bytes, so all results of this transformation share one
        // cache identity.
        messageDigest.update(getClass().getName().getBytes(CHARSET));
    }
}
