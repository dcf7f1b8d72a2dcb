/*
 * Connects SettingsActivity to its layout. It finds the logout and version text views, assigns
 * them to the activity's fields, and attaches debounced click listeners that call the activity's
 * methods for logout, cache, update, rating, sharing and about. Each clicked view is kept in a
 * field so unbind() can detach its listener and drop the reference. unbind() clears the target
 * first, so a second call throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    /**
     * Each of these six fields is set once in the constructor and used only by unbind() to remove
     * the listener.
     */
    private View view2131297381;
    private View view2131296837;
    private View view2131296917;
    private View view2131296899;
    private View view2131296907;
    private View view2131296816;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the root from which all views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // The logout view serves as both a field and a click target. findRequiredView fails when
        // the view is absent, and the description string names the field and method in that
        // failure.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'logout'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        view2131297381 = view;
        // The debouncing listener ignores rapid repeat taps, so logout() is not run twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        // The version view gets no listener, so it needs no saved field for unbind().
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cache, "method 'clearCache'");
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_update, "method 'update'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_score, "method 'score'");
        view2131296899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.score();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'shareApp'");
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'about'");
        view2131296816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.about();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // A null target means unbind() already ran; throwing turns a double unbind into an
        // immediate error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogout = null;
        target.tvVersion = null;

        // Listeners are removed before the references are dropped, so no view keeps calling into a
        // finished activity.
        view2131297381.setOnClickListener(null);
        view2131297381 = null;
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296899.setOnClickListener(null);
        view2131296899 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
    }
}
