/*
 * ButterKnife binding that assigns the rv RecyclerView from the inflated view into the fragment,
 * failing if it is absent or not a RecyclerView, and sets it back to null on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class PaidFragment_ViewBinding implements Unbinder {
    private PaidFragment target;

    @UiThread
    public PaidFragment_ViewBinding(PaidFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PaidFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
