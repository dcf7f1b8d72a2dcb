// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: ImageConfigImpl under its
// obfuscated name (static r() = builder(), inherited).
package com.jess.arms.http.imageloader.glide;

public class i extends ImageConfigImpl {

    private i(Builder builder) {
        super(builder);
    }
}
