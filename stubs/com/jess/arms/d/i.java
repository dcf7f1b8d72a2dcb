// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: Preconditions under its
// obfuscated name; a(x) = checkNotNull(x).
package com.jess.arms.d;

import com.jess.arms.utils.Preconditions;

public class i extends Preconditions {

    private i() {
    }

    public static <T> T a(T reference) {
        return checkNotNull(reference);
    }
}
