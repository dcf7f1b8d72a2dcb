// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the image library behind ImageLoader.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context context, T config);

    void clear(Context context, T config);
}
