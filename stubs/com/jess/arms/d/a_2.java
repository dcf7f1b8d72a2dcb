// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: ArmsUtils under its
// obfuscated name; the one-letter methods live on ArmsUtils and are inherited.
package com.jess.arms.d;

import com.jess.arms.utils.ArmsUtils;

public class a_2 extends ArmsUtils {

    private a_2() {
    }
}
