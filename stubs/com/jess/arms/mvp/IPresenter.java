// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the presenter side of MVP.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();

    /** Obfuscated name of onDestroy; the base activity/fragment release their presenter through it. */
    default void e() {
        onDestroy();
    }
}
