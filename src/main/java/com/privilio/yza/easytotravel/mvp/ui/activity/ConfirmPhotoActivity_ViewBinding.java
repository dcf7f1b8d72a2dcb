/*
 * Binds ConfirmPhotoActivity's photo grid field and routes debounced taps on the confirm button to
 * confirmOut; unbind clears the field and the button's listener, and throws if called a second
 * time.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ConfirmPhotoActivity_ViewBinding implements Unbinder {
    private ConfirmPhotoActivity target;

    private View viewBtnConfirm;

    @UiThread
    public ConfirmPhotoActivity_ViewBinding(ConfirmPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmPhotoActivity_ViewBinding(final ConfirmPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        // The button is bound only for its click handler, so its View is kept here just to remove
        // the listener in unbind.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmOut'");
        this.viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmOut();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmPhotoActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvPhoto = null;
        this.viewBtnConfirm.setOnClickListener(null);
        this.viewBtnConfirm = null;
    }
}
