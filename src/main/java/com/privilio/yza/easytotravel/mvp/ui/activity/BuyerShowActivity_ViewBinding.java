/*
 * Binds BuyerShowActivity's view pager and tab layout fields to views in a root view, and routes
 * clicks on the back row to the activity's back method; unbind undoes both. Binding has to happen
 * after the activity's content view is set, because each lookup searches the given view tree and
 * fails when an id is missing.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

/**
 * 描述：买家秀
 */

public class BuyerShowActivity_ViewBinding implements Unbinder {
    private BuyerShowActivity target;

    private View backView;

    @UiThread
    public BuyerShowActivity_ViewBinding(BuyerShowActivity target) {
        // With no explicit root, the window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyerShowActivity_ViewBinding(final BuyerShowActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);

        // Kept in a field so that unbind can detach its listener later.
        backView = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyerShowActivity target = this.target;
        // A second unbind fails fast instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
