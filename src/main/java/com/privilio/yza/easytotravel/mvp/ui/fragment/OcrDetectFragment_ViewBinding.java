/*
 * Connects OcrDetectFragment's fields to views in the inflated layout and routes clicks on the
 * front image, back image and next button to detectFront, detectBack and onNext. The constructor
 * looks up each view by id and keeps the three clickable views so their listeners can be removed
 * later. unbind clears the fragment's fields and those listeners, and it may run only once for
 * each binding.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class OcrDetectFragment_ViewBinding implements Unbinder {
    private OcrDetectFragment target;

    /**
     * Kept only so unbind can detach these listeners; the fragment has no field for the next
     * button.
     */
    private View ivFrontView;
    private View ivBackView;
    private View btnNextView;

    @UiThread
    public OcrDetectFragment_ViewBinding(final OcrDetectFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'detectFront'");
        target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
        ivFrontView = view;
        // The debouncing listener ignores extra clicks that arrive before the first one is
        // handled, so a double tap opens the scanner only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detectFront();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'detectBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.detectBack();
            }
        });
        // These two edit texts only get fields; no listener is attached to them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OcrDetectFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivFront = null;
        target.ivBack = null;
        target.etName = null;
        target.etId = null;

        // The listeners are removed so the views no longer hold the fragment after unbinding.
        ivFrontView.setOnClickListener(null);
        ivFrontView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
