// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: BaseActivity_MembersInjector
// under its obfuscated name; a(activity, presenter) = injectMPresenter.
package com.jess.arms.a;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

public final class d {

    private d() {
    }

    public static <P extends IPresenter> void a(BaseActivity<P> instance, P presenter) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter);
    }
}
