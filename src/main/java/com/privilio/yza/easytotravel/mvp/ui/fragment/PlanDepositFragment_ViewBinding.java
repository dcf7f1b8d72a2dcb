/*
 * ButterKnife binding for PlanDepositFragment: the constructor looks up the three amount TextViews
 * and three RecyclerViews by id, failing if any is missing or has the wrong type, and routes
 * btn_ok clicks to ok(). unbind reverses all of this: it sets the fields back to null and removes
 * the click listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class PlanDepositFragment_ViewBinding implements Unbinder {
    private PlanDepositFragment target;

    /**
     * Kept so unbind can detach the click listener, which holds a reference to the fragment.
     */
    private View viewBtnOk;

    @UiThread
    public PlanDepositFragment_ViewBinding(final PlanDepositFragment target, View source) {
        this.target = target;

        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
        target.rvDepositRate = Utils.findRequiredViewAsType(source, R.id.rv_deposit_rate, "field 'rvDepositRate'", RecyclerView.class);
        target.rvMonthTerm = Utils.findRequiredViewAsType(source, R.id.rv_month_term, "field 'rvMonthTerm'", RecyclerView.class);
        target.rvRemaining = Utils.findRequiredViewAsType(source, R.id.rv_remaining, "field 'rvRemaining'", RecyclerView.class);
        viewBtnOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
        ((View) viewBtnOk).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.ok();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PlanDepositFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeposit = null;
        target.tvMonth = null;
        target.tvRemaining = null;
        target.rvDepositRate = null;
        target.rvMonthTerm = null;
        target.rvRemaining = null;

        ((View) viewBtnOk).setOnClickListener(null);
        viewBtnOk = null;
    }
}
