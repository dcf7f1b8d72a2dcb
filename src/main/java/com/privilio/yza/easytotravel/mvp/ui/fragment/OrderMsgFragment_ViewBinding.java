/*
 * ButterKnife binding for OrderMsgFragment: the constructor finds rv_order and refresh in the
 * inflated view and writes them into the fragment's fields, failing if either is missing or has
 * the wrong type; unbind sets them back to null.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class OrderMsgFragment_ViewBinding implements Unbinder {
    private OrderMsgFragment target;

    @UiThread
    public OrderMsgFragment_ViewBinding(OrderMsgFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderMsgFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
        target.mRefresh = null;
    }
}
