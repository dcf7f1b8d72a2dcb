/*
 * Banner loader that hands each page's item unchanged to Glide.load, so the item can be any model
 * Glide accepts, such as a URL string. Every page view is a RoundImageView.
 */
package com.privilio.yza.easytotravel.mvp.ui.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.privilio.yza.easytotravel.mvp.ui.widget.RoundImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadImage(context, path, (ImageView) imageView);
    }

    public void loadImage(Context context, Object o, ImageView imageView) {
        // The application context ties the request to the application's lifecycle rather than to a
        // single screen.
        Glide.with(context.getApplicationContext()).load(o).into(imageView);

    }


    @Override
    public ImageView createImageView(Context context) {
        return new RoundImageView(context);

    }
}
