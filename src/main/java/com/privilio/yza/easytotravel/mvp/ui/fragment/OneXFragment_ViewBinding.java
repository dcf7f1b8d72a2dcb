/*
 * Looks up each of OneXFragment's eleven views in the inflated layout by id and assigns it to the
 * matching field. No click listeners are attached, so the fragment handles grid taps itself.
 * unbind sets every field back to null and may run only once for each binding.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class OneXFragment_ViewBinding implements Unbinder {
    private OneXFragment target;

    /**
     * Must run on the UI thread; every lookup is required, so a layout missing any of these ids
     * throws, and the description string names the missing field.
     */
    @UiThread
    public OneXFragment_ViewBinding(OneXFragment target, View source) {
        this.target = target;

        target.mTvACarBrand = Utils.findRequiredViewAsType(source, R.id.tv_a_car_brand, "field 'mTvACarBrand'", TextView.class);
        target.mTvACarModel = Utils.findRequiredViewAsType(source, R.id.tv_a_car_model, "field 'mTvACarModel'", TextView.class);
        target.mTvAFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_a_first_pay, "field 'mTvAFirstPay'", TextView.class);
        target.mTvAMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_a_month_pay, "field 'mTvAMonthPay'", TextView.class);
        target.mTvALastPay = Utils.findRequiredViewAsType(source, R.id.tv_a_last_pay, "field 'mTvALastPay'", TextView.class);
        target.mTvBCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_b_car_brand, "field 'mTvBCarBrand'", TextView.class);
        target.mTvBCarModel = Utils.findRequiredViewAsType(source, R.id.tv_b_car_model, "field 'mTvBCarModel'", TextView.class);
        target.mTvBFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_b_first_pay, "field 'mTvBFirstPay'", TextView.class);
        target.mTvBMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_b_month_pay, "field 'mTvBMonthPay'", TextView.class);
        target.mTvBLastPay = Utils.findRequiredViewAsType(source, R.id.tv_b_last_pay, "field 'mTvBLastPay'", TextView.class);
        // The grid is bound like the text views; its layout manager and adapter are set later in
        // setupRecycler.
        target.mRvFirstPay = Utils.findRequiredViewAsType(source, R.id.recycler_first_pay, "field 'mRvFirstPay'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneXFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvACarBrand = null;
        target.mTvACarModel = null;
        target.mTvAFirstPay = null;
        target.mTvAMonthPay = null;
        target.mTvALastPay = null;
        target.mTvBCarBrand = null;
        target.mTvBCarModel = null;
        target.mTvBFirstPay = null;
        target.mTvBMonthPay = null;
        target.mTvBLastPay = null;
        target.mRvFirstPay = null;
    }
}
