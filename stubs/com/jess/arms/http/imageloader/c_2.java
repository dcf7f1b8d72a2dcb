// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: ImageLoader under its
// obfuscated name (a = loadImage, b = clear, inherited).
package com.jess.arms.http.imageloader;

public class c_2 extends ImageLoader {

    public c_2(BaseImageLoaderStrategy strategy) {
        super(strategy);
    }
}
