// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: LogUtils under its obfuscated
// name; a(tag, message) = debugInfo.
package com.jess.arms.d;

import android.util.Log;

public class g {

    private g() {
    }

    public static void a(String tag, String message) {
        Log.d(tag == null ? "MVPArms" : tag, String.valueOf(message));
    }
}
