// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: BaseFragment under its
// obfuscated name. Hooks: a(AppComponent) = setupFragmentComponent, a(LayoutInflater, ViewGroup, Bundle) =
// initView, a(Bundle) = initData, a(Object) = setData; fields i_3 = mPresenter (same object),
// h = mContext, g = TAG.
package com.jess.arms.a;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

public abstract class f<P extends IPresenter> extends BaseFragment<P> {

    protected final String g = TAG;
    protected Context h;
    protected P i_3;

    public abstract void a(@NonNull AppComponent appComponent);

    public abstract View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void a(@Nullable Bundle savedInstanceState);

    public void a(@Nullable Object data) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        h = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        h = null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        a(appComponent);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public void setData(@Nullable Object data) {
        a(data);
    }

    @Override
    protected void setPresenter(P presenter) {
        super.setPresenter(presenter);
        this.i_3 = presenter;
    }

    @Override
    protected void releasePresenter() {
        if (i_3 != null && i_3 != mPresenter) {
            i_3.e();
        }
        i_3 = null;
        super.releasePresenter();
    }
}
