// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the view side of MVP.
// Views override either the readable names or the obfuscated ones of c_2; each name calls the
// other one when (and only when) a class overrides it, so both spellings reach the same code.
package com.jess.arms.mvp;

import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

public interface IView extends c_2 {

    default void showLoading() {
        if (Views.overrides(this, "b_")) b_();
    }

    default void hideLoading() {
        if (Views.overrides(this, "d_")) d_();
    }

    default void showMessage(String message) {
        if (Views.overrides(this, "a_", String.class)) a_(message);
        else ArmsUtils.snackbarText(message);
    }

    default void launchActivity(Intent intent) {
        if (Views.overrides(this, "a", Intent.class)) a(intent);
        else ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
        if (Views.overrides(this, "e_")) e_();
    }

    @Override
    default void b_() {
        if (Views.overrides(this, "showLoading")) showLoading();
    }

    @Override
    default void d_() {
        if (Views.overrides(this, "hideLoading")) hideLoading();
    }

    @Override
    default void a_(String message) {
        if (Views.overrides(this, "showMessage", String.class)) showMessage(message);
        else ArmsUtils.snackbarText(message);
    }

    @Override
    default void a(Intent intent) {
        if (Views.overrides(this, "launchActivity", Intent.class)) launchActivity(intent);
        else ArmsUtils.startActivity(intent);
    }

    @Override
    default void e_() {
        if (Views.overrides(this, "killMyself")) killMyself();
    }
}
