// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: sets a BaseActivity's presenter.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P presenter) {
        instance.setPresenter(presenter);
    }
}
