// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the screens' base activity.
// onCreate injects (setupActivityComponent), sets the layout from initView, binds ButterKnife,
// registers with the event bus and calls initData; onDestroy undoes this and releases the presenter.
package com.jess.arms.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    private Unbinder mUnbinder;
    private boolean mRegistered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
            mRegistered = true;
        }
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mRegistered) {
            EventBus.getDefault().unregister(this);
            mRegistered = false;
        }
        releasePresenter();
    }

    /** Called by the members injectors; subclasses that keep the presenter under another name too override it. */
    protected void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    /** Lets the presenter release its model and view. */
    protected void releasePresenter() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /** Whether this activity receives event-bus events (its @Subscriber methods). */
    public boolean useEventBus() {
        return true;
    }

    /** Injects this activity's members from the app-wide component. */
    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    /** The layout resource to show, or 0 when the activity sets its content itself. */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);
}
