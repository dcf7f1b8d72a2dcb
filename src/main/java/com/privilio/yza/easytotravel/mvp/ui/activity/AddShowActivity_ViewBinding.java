/*
 * Binds the views of AddShowActivity's layout into its fields, routes their clicks to its
 * handlers, and later undoes both. The constructor looks up each view by id, throwing if a view is
 * missing or of the wrong type, and attaches a debouncing click listener to the six clickable
 * views. Those six views are kept in fields so unbind can detach their listeners. unbind clears
 * the activity's fields and listeners once, and a second call throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class AddShowActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and its null value also marks the binding as already released.
     */
    private AddShowActivity target;

    /**
     * These six views are kept only so unbind can remove the listeners set on them.
     */
    private View viewIvCar1;
    private View viewIvCar2;
    private View viewIvCar3;
    private View viewBtnShow;
    private View viewLlCity;
    private View viewLlTag;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    @UiThread
    public AddShowActivity_ViewBinding(AddShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddShowActivity_ViewBinding(final AddShowActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which needs both a field or handler lookup and a
        // listener.
        View view;
        // The description string goes into the error thrown when the id is not found or the view
        // has the wrong type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
        target.tvFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_first_pay, "field 'tvFirstPay'", TextView.class);
        target.tvMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_month_pay, "field 'tvMonthPay'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.etMainTitle = Utils.findRequiredViewAsType(source, R.id.et_main_title, "field 'etMainTitle'", EditText.class);
        target.etTitle1 = Utils.findRequiredViewAsType(source, R.id.et_title1, "field 'etTitle1'", EditText.class);
        target.etContent1 = Utils.findRequiredViewAsType(source, R.id.et_content1, "field 'etContent1'", EditText.class);
        target.etTitle2 = Utils.findRequiredViewAsType(source, R.id.et_title2, "field 'etTitle2'", EditText.class);
        target.etContent2 = Utils.findRequiredViewAsType(source, R.id.et_content2, "field 'etContent2'", EditText.class);
        target.etTitle3 = Utils.findRequiredViewAsType(source, R.id.et_title3, "field 'etTitle3'", EditText.class);
        target.etContent3 = Utils.findRequiredViewAsType(source, R.id.et_content3, "field 'etContent3'", EditText.class);
        // Looked up untyped first because the same view both fills ivCar1 and gets the image1
        // listener; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_car1, "field 'ivCar1' and method 'image1'");
        target.ivCar1 = Utils.castView(view, R.id.iv_car1, "field 'ivCar1'", ImageView.class);
        viewIvCar1 = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap does
        // not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.image1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car2, "field 'ivCar2' and method 'image2'");
        target.ivCar2 = Utils.castView(view, R.id.iv_car2, "field 'ivCar2'", ImageView.class);
        viewIvCar2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.image2();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_car3, "field 'ivCar3' and method 'image3'");
        target.ivCar3 = Utils.castView(view, R.id.iv_car3, "field 'ivCar3'", ImageView.class);
        viewIvCar3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.image3();
            }
        });
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        // The submit button and the city and tag rows have no field in the activity; only their
        // click listeners are bound.
        view = Utils.findRequiredView(source, R.id.btn_show, "method 'show'");
        viewBtnShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'chooseCity'");
        viewLlCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chooseCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tag, "method 'onTag'");
        viewLlTag = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTag();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddShowActivity target = this.target;
        // target is nulled right below, so a second unbind reaches this check and throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views after unbinding.
        target.tvName = null;
        target.tvType = null;
        target.tvGuidePrice = null;
        target.tvFirstPay = null;
        target.tvMonthPay = null;
        target.tvCity = null;
        target.tvTag = null;
        target.etMainTitle = null;
        target.etTitle1 = null;
        target.etContent1 = null;
        target.etTitle2 = null;
        target.etContent2 = null;
        target.etTitle3 = null;
        target.etContent3 = null;
        target.ivCar1 = null;
        target.ivCar2 = null;
        target.ivCar3 = null;
        target.tvTitleNum = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
        target.tvNum3 = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped.
        viewIvCar1.setOnClickListener(null);
        viewIvCar1 = null;
        viewIvCar2.setOnClickListener(null);
        viewIvCar2 = null;
        viewIvCar3.setOnClickListener(null);
        viewIvCar3 = null;
        viewBtnShow.setOnClickListener(null);
        viewBtnShow = null;
        viewLlCity.setOnClickListener(null);
        viewLlCity = null;
        viewLlTag.setOnClickListener(null);
        viewLlTag = null;
    }
}
