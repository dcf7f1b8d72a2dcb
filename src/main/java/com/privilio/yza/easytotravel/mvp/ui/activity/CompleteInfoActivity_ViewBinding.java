/*
 * Connects CompleteInfoActivity to its layout. The constructor looks up each view by id, stores
 * the ones the activity declares as fields, and installs click listeners that forward taps to
 * activity methods. Views that only carry a click handler are kept in private fields of this class
 * so that unbind can later detach their listeners. The calls must come in order: construct once
 * after the layout is set, then unbind once; a second unbind throws.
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

/**
 * Each private View field holds a clicked view only so its listener can be cleared in unbind;
 * views bound only as fields are reached through the target instead.
 */
public class CompleteInfoActivity_ViewBinding implements Unbinder {
    private CompleteInfoActivity target;
    private View viewIvDelete;
    private View viewLlGuarantor;
    private View viewSave;
    private View viewLlEducation;
    private View viewPostAddress;
    private View viewLlWorkInfo;
    private View viewLlCreditCard;
    private View viewLlAccessory;

    @UiThread
    public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent or the view has another type, so a layout change fails at bind time
        // rather than as a later null.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // The delete icon is both a field and a click target, so it is found once as a plain View,
        // then cast for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'delete'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        this.viewIvDelete = view;
        // The debouncing listener ignores further taps on any debounced view until the main thread
        // runs its re-enable step, so a quick double tap calls delete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_guarantor, "field 'llGuarantor' and method 'guarantor'");
        // The guarantor row is stored without a cast, so the layout may use any View class for it.
        target.llGuarantor = view;
        this.viewLlGuarantor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.guarantor();
            }
        });
        target.postAddressEdit = Utils.findRequiredViewAsType(source, R.id.post_address_edit, "field 'postAddressEdit'", TextView.class);
        // From here on, the save, education, address, work-info, credit-card and accessory rows
        // are bound only for clicks; the activity has no field for them, so only this class keeps
        // the references.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
        this.viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_education, "method 'education'");
        this.viewLlEducation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.education();
            }
        });
        view = Utils.findRequiredView(source, R.id.post_address, "method 'postAddress'");
        this.viewPostAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_work_info, "method 'workInfo'");
        this.viewLlWorkInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.workInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_credit_card, "method 'credit'");
        this.viewLlCreditCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.credit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_accessory, "method 'upload'");
        this.viewLlAccessory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.upload();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompleteInfoActivity target = this.target;
        // Clearing target before anything else makes a second unbind call fail here, not on the
        // listener fields that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etPhone = null;
        target.ivDelete = null;
        target.tvRight = null;
        target.tvEducation = null;
        target.llGuarantor = null;
        target.postAddressEdit = null;
        // Removing each listener drops the anonymous listener that captured the activity, so the
        // views no longer keep the activity reachable.
        this.viewIvDelete.setOnClickListener(null);
        this.viewIvDelete = null;
        this.viewLlGuarantor.setOnClickListener(null);
        this.viewLlGuarantor = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewLlEducation.setOnClickListener(null);
        this.viewLlEducation = null;
        this.viewPostAddress.setOnClickListener(null);
        this.viewPostAddress = null;
        this.viewLlWorkInfo.setOnClickListener(null);
        this.viewLlWorkInfo = null;
        this.viewLlCreditCard.setOnClickListener(null);
        this.viewLlCreditCard = null;
        this.viewLlAccessory.setOnClickListener(null);
        this.viewLlAccessory = null;
    }
}
