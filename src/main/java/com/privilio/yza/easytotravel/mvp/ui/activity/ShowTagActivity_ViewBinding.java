/*
 * Binds ShowTagActivity's grid and input fields and wires two debounced click listeners: one calls
 * confirm(), and the other, looked up by the numeric id 2131296843, calls change(). Both click
 * views are kept so unbind() can remove their listeners. unbind() nulls the target first and
 * throws on a second call.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ShowTagActivity_ViewBinding implements Unbinder {
    private ShowTagActivity target;

    /**
     * Saved only so unbind() can detach each view's listener.
     */
    private View view2131296366;
    private View view2131296843;

    @UiThread
    public ShowTagActivity_ViewBinding(ShowTagActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowTagActivity_ViewBinding(final ShowTagActivity target, View source) {
        this.target = target;

        View view;
        // Both fields must exist in the layout with the right types, or the lookup fails during
        // construction.
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // This view is found by the same number that names its field, and a tap on it runs
        // change().
        view = Utils.findRequiredView(source, 2131296843, "method 'change'");
        view2131296843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.change();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowTagActivity target = this.target;
        // A cleared target means bindings were already released, so a repeated unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTag = null;
        target.etInput = null;

        // Removing the listeners keeps these views from calling confirm() or change() after
        // unbinding.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296843.setOnClickListener(null);
        view2131296843 = null;
    }
}
