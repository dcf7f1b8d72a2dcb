/*
 * Binds the list, amount, time and title views of a BaoFuPayPageActivity from its decor view. It
 * attaches debounced click listeners that call callService() and confirmPay(). The two clickable
 * views are kept only in this binder, since the activity has no fields for them. unbind() clears
 * the activity's fields and detaches those listeners, and a second call throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class BaoFuPayPageActivity_ViewBinding implements Unbinder {
    private BaoFuPayPageActivity target;
    private View contactServiceView;
    private View confirmBtnView;

    @UiThread
    public BaoFuPayPageActivity_ViewBinding(BaoFuPayPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaoFuPayPageActivity_ViewBinding(final BaoFuPayPageActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type, so the layout must
        // contain all four views.
        target.detail_item_rv = Utils.findRequiredViewAsType(source, R.id.detail_item_rv, "field 'detail_item_rv'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", TextView.class);

        View view;
        // The view has no matching field in the activity, so this binder alone holds it for later
        // listener removal.
        view = Utils.findRequiredView(source, R.id.contact_service, "method 'callService'");
        contactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callService();
            }
        });

        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'confirmPay'");
        confirmBtnView = view;
        // Debouncing stops a fast double tap from calling confirmPay() twice in the same frame,
        // which would post two payment events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmPay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaoFuPayPageActivity target = this.target;
        // Single-use guard: the saved views are set to null below, so a second pass could not
        // detach anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detail_item_rv = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.title = null;

        // Detaching the listeners drops their references to the activity after the screen is gone.
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
