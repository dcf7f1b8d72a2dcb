// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: IView under its obfuscated
// names (b_ = showLoading, d_ = hideLoading, a_ = showMessage, a = launchActivity, e_ = killMyself).
// The readable IView extends it, since the app passes IView values where this type is expected.
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public interface c_2 {

    default void b_() {
    }

    default void d_() {
    }

    default void a_(String message) {
        ArmsUtils.snackbarText(message);
    }

    default void a(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void e_() {
    }
}
