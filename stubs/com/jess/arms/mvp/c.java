// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: IView under a second
// obfuscation (c_ = showLoading, i_ = hideLoading, j_ = killMyself; a_ and a as in c_2).
package com.jess.arms.mvp;

public interface c extends IView {

    default void c_() {
    }

    default void i_() {
    }

    default void j_() {
    }

    @Override
    default void showLoading() {
        c_();
    }

    @Override
    default void hideLoading() {
        i_();
    }

    @Override
    default void killMyself() {
        j_();
    }
}
