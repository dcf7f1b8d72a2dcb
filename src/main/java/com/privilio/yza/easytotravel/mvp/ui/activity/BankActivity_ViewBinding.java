/*
 * Binds the single indexable list view of a BankActivity by id from the decor view, and clears
 * that field on unbind. A second unbind throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class BankActivity_ViewBinding implements Unbinder {
    private BankActivity target;

    @UiThread
    public BankActivity_ViewBinding(BankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankActivity_ViewBinding(BankActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if the view is not an IndexableLayout.
        target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankActivity target = this.target;
        // Makes the binder single-use; a repeated unbind is reported instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indexableLayout = null;
    }
}
