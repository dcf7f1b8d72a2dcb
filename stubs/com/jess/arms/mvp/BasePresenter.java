// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: a presenter holding its model
// and view. h_3 / i_3 are the obfuscated names of mModel / mRootView and always hold the same objects.
package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {

    protected final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;
    protected M h_3;
    protected V i_3;

    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "model cannot be null");
        Preconditions.checkNotNull(rootView, "view cannot be null");
        this.mModel = this.h_3 = model;
        this.mRootView = this.i_3 = rootView;
        onStart();
    }

    public BasePresenter(V rootView) {
        Preconditions.checkNotNull(rootView, "view cannot be null");
        this.mRootView = this.i_3 = rootView;
        onStart();
    }

    public BasePresenter() {
        onStart();
    }

    @Override
    public void onStart() {
    }

    /** Releases the model; the view is dropped so that it is not held after its screen is gone. */
    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = this.h_3 = null;
        this.mRootView = this.i_3 = null;
    }
}
