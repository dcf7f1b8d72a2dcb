/*
 * Binds ConfirmOrderActivity's views after its layout is inflated. The constructor resolves each
 * id under the source view, writes the activity's view fields, and attaches debounced click
 * listeners that call the matching activity handler. Each clickable view is also kept in a private
 * field here so that unbind can strip its listener, and unbind nulls every field it set on the
 * activity. The order is one construction followed by one unbind, and unbind refuses a second
 * call.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    private ConfirmOrderActivity target;

    /**
     * Six clicked views are remembered: four are also activity fields, while the store row and the
     * apply text are held only here.
     */
    private View viewLayoutConfirm;
    private View viewLayoutTime;
    private View viewLayoutAddress;
    private View viewSalesManRl;
    private View viewLayoutStore;
    private View viewTvApply;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Passing the decor view makes the lookups cover the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the layout or the view is of another class, so a mismatch shows up as soon as the
        // screen binds.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The confirm layout is fetched once as a View, cast to RelativeLayout for the field, and
        // the same instance gets the listener; the cast throws with the given description if the
        // layout uses another view class.
        view = Utils.findRequiredView(source, R.id.layout_confirm, "field 'layoutConfirm' and method 'confirm'");
        target.layoutConfirm = Utils.castView(view, R.id.layout_confirm, "field 'layoutConfirm'", RelativeLayout.class);
        this.viewLayoutConfirm = view;
        // The debounced listener ignores further debounced taps until the main thread runs its
        // re-enable step, so a quick double tap on confirm calls confirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvFirstpay = Utils.findRequiredViewAsType(source, R.id.tv_firstpay, "field 'tvFirstpay'", TextView.class);
        target.tvFirstmoney = Utils.findRequiredViewAsType(source, R.id.tv_firstmoney, "field 'tvFirstmoney'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvRepayplan = Utils.findRequiredViewAsType(source, R.id.tv_repayplan, "field 'tvRepayplan'", TextView.class);
        target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
        // The two checkboxes are stored only as fields; this class attaches no listener to them,
        // so the activity must read their checked state itself.
        target.cbApply = Utils.findRequiredViewAsType(source, R.id.cb_apply, "field 'cbApply'", CheckBox.class);
        target.cbData = Utils.findRequiredViewAsType(source, R.id.cb_data, "field 'cbData'", CheckBox.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'time'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
        this.viewLayoutTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.time();
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'address'");
        target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
        this.viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.address();
            }
        });
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
        // The salesperson name and phone views are bound as TextView, so an EditText in the layout
        // also passes the type check, being a TextView subclass.
        target.editSalesMan = Utils.findRequiredViewAsType(source, R.id.edit_sales_man, "field 'editSalesMan'", TextView.class);
        target.editSalesManTel = Utils.findRequiredViewAsType(source, R.id.edit_sales_man_tel, "field 'editSalesManTel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sales_man_rl, "field 'salesManRl' and method 'chooseSaleMan'");
        target.salesManRl = Utils.castView(view, R.id.sales_man_rl, "field 'salesManRl'", RelativeLayout.class);
        this.viewSalesManRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseSaleMan();
            }
        });
        // These three rows are taken as plain View with no cast, so the layout may use any view
        // class for them.
        target.moth_pay_ll = Utils.findRequiredView(source, R.id.mothly_pay_ll, "field 'moth_pay_ll'");
        target.meal_ll = Utils.findRequiredView(source, R.id.meal_ll, "field 'meal_ll'");
        target.firstmoney_rl = Utils.findRequiredView(source, R.id.firstmoney_rl, "field 'firstmoney_rl'");
        // The store row and the apply text are bound only for their handlers; no activity field
        // receives them.
        view = Utils.findRequiredView(source, R.id.layout_store, "method 'getStore'");
        this.viewLayoutStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getStore();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'toH5'");
        this.viewTvApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other handlers, toH5 receives the clicked view as its argument.
                target.toH5(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        // Nulling target first means a repeated unbind throws here, before it reaches the listener
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every view field that the constructor wrote on the activity is cleared, so the activity
        // holds no view references after unbind.
        target.tvConfirm = null;
        target.layoutConfirm = null;
        target.ivCar = null;
        target.tvBrand = null;
        target.tvType = null;
        target.tvFirstpay = null;
        target.tvFirstmoney = null;
        target.tvAccount = null;
        target.tvRepayplan = null;
        target.tvMeal = null;
        target.cbApply = null;
        target.cbData = null;
        target.tvTime = null;
        target.layoutTime = null;
        target.tvAddress = null;
        target.layoutAddress = null;
        target.tvStore = null;
        target.tvFirstTitle = null;
        target.editSalesMan = null;
        target.editSalesManTel = null;
        target.salesManRl = null;
        target.moth_pay_ll = null;
        target.meal_ll = null;
        target.firstmoney_rl = null;
        // Clearing each listener removes the anonymous class that captured the activity, so the
        // detached views stop referencing it.
        this.viewLayoutConfirm.setOnClickListener(null);
        this.viewLayoutConfirm = null;
        this.viewLayoutTime.setOnClickListener(null);
        this.viewLayoutTime = null;
        this.viewLayoutAddress.setOnClickListener(null);
        this.viewLayoutAddress = null;
        this.viewSalesManRl.setOnClickListener(null);
        this.viewSalesManRl = null;
        this.viewLayoutStore.setOnClickListener(null);
        this.viewLayoutStore = null;
        this.viewTvApply.setOnClickListener(null);
        this.viewTvApply = null;
    }
}
