/*
 * Connects the views of the authorization screen to the fields of an AuthActivity and routes
 * clicks on four rows to its handler methods. The constructor finds every view in the layout,
 * casts it and stores it in the activity. For the clickable rows it also keeps its own reference
 * and attaches a listener. unbind() reverses this once: it clears the activity's fields and
 * detaches the listeners through those saved references. A second call fails.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * Each private View field holds a row that has a click listener. unbind() needs these to detach
 * the listeners after the activity's own fields have been set to null.
 */
public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;
    private View llAuthFourView;
    private View llAuthZhimaView;
    private View llAuthTongdunView;
    private View llAuthUserView;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Uses the window's decor view as the root for all lookups, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method that need it and appears in that error.
        view = Utils.findRequiredView(source, R.id.ll_auth_four, "field 'llAuthFour' and method 'fourAuth'");
        target.llAuthFour = Utils.castView(view, R.id.ll_auth_four, "field 'llAuthFour'", LinearLayout.class);
        llAuthFourView = view;
        // The debouncing listener drops a second click that arrives before it re-enables itself on
        // the next main-thread pass, so a quick double tap calls fourAuth() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.fourAuth();
            }
        });
        target.tvFourStatus = Utils.findRequiredViewAsType(source, R.id.tv_four_status, "field 'tvFourStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_auth_zhima, "field 'llAuthZhima' and method 'zhimaAuth'");
        target.llAuthZhima = Utils.castView(view, R.id.ll_auth_zhima, "field 'llAuthZhima'", LinearLayout.class);
        llAuthZhimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.zhimaAuth();
            }
        });
        target.tvZhimaStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhima_status, "field 'tvZhimaStatus'", TextView.class);
        // This row is only bound to a field; it gets no listener and so has no saved View.
        target.llAuthJulixin = Utils.findRequiredViewAsType(source, R.id.ll_auth_julixin, "field 'llAuthJulixin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_auth_tongdun, "field 'llAuthTongdun' and method 'AuthTongdun'");
        target.llAuthTongdun = Utils.castView(view, R.id.ll_auth_tongdun, "field 'llAuthTongdun'", LinearLayout.class);
        llAuthTongdunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.AuthTongdun();
            }
        });
        target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_auth_user, "field 'llAuthUser' and method 'userAuth'");
        // The row is stored as a plain View with no cast, so the activity field accepts any view
        // type for this id.
        target.llAuthUser = view;
        llAuthUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userAuth();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the saved views after
        // they were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's references lets the view tree be collected even if the activity
        // outlives it.
        target.llAuthFour = null;
        target.tvFourStatus = null;
        target.llAuthZhima = null;
        target.tvZhimaStatus = null;
        target.llAuthJulixin = null;
        target.llAuthTongdun = null;
        target.tvUserStatus = null;
        target.llAuthUser = null;

        // Removing each listener breaks the link from the view back to the activity that the
        // anonymous listener holds.
        llAuthFourView.setOnClickListener(null);
        llAuthFourView = null;
        llAuthZhimaView.setOnClickListener(null);
        llAuthZhimaView = null;
        llAuthTongdunView.setOnClickListener(null);
        llAuthTongdunView = null;
        llAuthUserView.setOnClickListener(null);
        llAuthUserView = null;
    }
}
