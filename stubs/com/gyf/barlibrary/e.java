// Stand-in for ImmersionBar under its obfuscated name (com.gyf.barlibrary.e), not served by any
// registry: e.a(activity) = ImmersionBar.with(activity); the chain then runs on ImmersionBar.
package com.gyf.barlibrary;

import android.app.Activity;

public class e extends ImmersionBar {
    private e(Activity activity) {
        super(activity);
    }

    public static e a(Activity activity) {
        return new e(activity);
    }
}
