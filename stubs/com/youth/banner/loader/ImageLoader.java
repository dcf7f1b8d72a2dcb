// Stand-in for Banner 1.4.x (com.youth.banner, youth5201314), not served by any registry: the
// app's part of a Banner, which makes the view of a page and loads a picture into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, View imageView);

    public View createImageView(Context context) {
        return new ImageView(context);
    }
}
