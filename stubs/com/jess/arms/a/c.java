// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: BaseActivity under a second
// obfuscated name, with the same hooks as c_2.
package com.jess.arms.a;

import com.jess.arms.mvp.IPresenter;

public abstract class c<P extends IPresenter> extends c_2<P> {
}
