// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: BaseFragment_MembersInjector
// under its obfuscated name; a(fragment, presenter) = injectMPresenter.
package com.jess.arms.a;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

public final class g {

    private g() {
    }

    public static <P extends IPresenter> void a(BaseFragment<P> instance, P presenter) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter);
    }
}
