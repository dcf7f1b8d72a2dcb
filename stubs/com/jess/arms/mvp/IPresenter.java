// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the presenter side of MVP.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
