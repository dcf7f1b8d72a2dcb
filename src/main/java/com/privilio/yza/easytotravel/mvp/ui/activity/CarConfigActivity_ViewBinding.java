/*
 * Connects CarConfigActivity's list and tab fields to views found in a root view, and sends
 * back-row clicks to its back method; unbind clears all of them. Each id must exist in the
 * searched tree or construction fails, and unbind may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * 描述：车型配置
 */

public class CarConfigActivity_ViewBinding implements Unbinder {
    private CarConfigActivity target;

    private View backView;

    @UiThread
    public CarConfigActivity_ViewBinding(CarConfigActivity target) {
        // Searches the whole window decor view, so this form is meant for use once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarConfigActivity_ViewBinding(final CarConfigActivity target, View source) {
        this.target = target;
        target.rvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rvConfig'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", TabLayout.class);

        backView = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        // The debouncing listener drops rapid repeat taps, so back runs once per burst of taps.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarConfigActivity target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvConfig = null;
        target.tabLayout = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
