/*
 * Binds CarManageActivity's filter bar, label, arrow, refresh and list fields to views in a root
 * view. It wires the brand and state rows to the activity's single onClick, which tells them apart
 * by view id. unbind reverses all of this, nulling the seven fields and detaching both listeners,
 * and calling it twice throws. Each lookup needs its id to exist in the searched tree.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * 描述：车辆管理
 */

public class CarManageActivity_ViewBinding implements Unbinder {
    private CarManageActivity target;

    /**
     * The click views are held so that unbind can remove their listeners, because the activity
     * keeps no field for them.
     */
    private View brandClickView;
    private View stateClickView;

    @UiThread
    public CarManageActivity_ViewBinding(CarManageActivity target) {
        // Uses the window decor view as the search root, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
        this.target = target;
        target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.ivBrandArrow = Utils.findRequiredViewAsType(source, R.id.iv_brand_arrow, "field 'ivBrandArrow'", ImageView.class);
        target.ivStateArrow = Utils.findRequiredViewAsType(source, R.id.iv_state_arrow, "field 'ivStateArrow'", ImageView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);

        brandClickView = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
        // Both rows forward the clicked view itself, so onClick's switch on getId decides which
        // popup opens. Debouncing drops quick repeat taps that would reopen it.
        brandClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        stateClickView = Utils.findRequiredView(source, R.id.ll_state, "method 'onClick'");
        stateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManageActivity target = this.target;
        // Guards against a double unbind: target is cleared before the fields, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCondition = null;
        target.tvBrand = null;
        target.tvState = null;
        target.ivBrandArrow = null;
        target.ivStateArrow = null;
        target.mRefresh = null;
        target.rvCar = null;

        brandClickView.setOnClickListener(null);
        brandClickView = null;
        stateClickView.setOnClickListener(null);
        stateClickView = null;
    }
}
