// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: BaseActivity under its
// obfuscated name. Hooks: a(Bundle) = initView, b(Bundle) = initData, a(AppComponent) = setupActivityComponent,
// f_() = useEventBus; field j = mPresenter (same object).
package com.jess.arms.a;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

public abstract class c_2<P extends IPresenter> extends BaseActivity<P> {

    protected P j;

    public abstract int a(@Nullable Bundle savedInstanceState);

    public abstract void b(@Nullable Bundle savedInstanceState);

    public abstract void a(@NonNull AppComponent appComponent);

    public boolean f_() {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return a(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        a(appComponent);
    }

    @Override
    public boolean useEventBus() {
        return f_();
    }

    @Override
    protected void setPresenter(P presenter) {
        super.setPresenter(presenter);
        this.j = presenter;
    }

    @Override
    protected void releasePresenter() {
        if (j != null && j != mPresenter) {
            j.e();
        }
        j = null;
        super.releasePresenter();
    }
}
