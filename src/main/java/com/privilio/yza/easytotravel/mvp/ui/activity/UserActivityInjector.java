/*
 * Gives a UserActivity four dependencies: its UserPresenter, an RxPermissions instance, and a
 * RecyclerView layout manager and adapter. Each one comes from its own Provider when injectMembers
 * runs. The presenter goes through the shared BaseActivity setter. The other three are written
 * straight into the activity's fields by the static helpers, which can also be called on their own
 * with ready-made values.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.privilio.easytotravel.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityInjector implements MembersInjector<UserActivity> {

    private final Provider<UserPresenter> presenterProvider;
    private final Provider<RxPermissions> rxPermissionsProvider;
    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    private final Provider<RecyclerView.Adapter> adapterProvider;

    public UserActivityInjector(Provider<UserPresenter> presenterProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.rxPermissionsProvider = rxPermissionsProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<UserActivity> create(Provider<UserPresenter> presenterProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<RecyclerView.Adapter> adapterProvider) {
        return new UserActivityInjector(presenterProvider, rxPermissionsProvider, layoutManagerProvider, adapterProvider);
    }

    @Override
    public void injectMembers(UserActivity instance) {
        // The presenter is set first, then permissions, layout manager and adapter. Each
        // provider's get is called exactly once per injection.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        injectRxPermissions(instance, rxPermissionsProvider.get());
        injectLayoutManager(instance, layoutManagerProvider.get());
        injectAdapter(instance, adapterProvider.get());
    }


    /**
     * Assigns the field directly from this class, so rxPermissions must not be private in
     * UserActivity.
     */
    public static void injectRxPermissions(UserActivity instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }


    /**
     * Assigns the field directly, so layoutManager must stay visible to this package.
     */
    public static void injectLayoutManager(UserActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }


    /**
     * Assigns the field directly, so adapter must stay visible to this package.
     */
    public static void injectAdapter(UserActivity instance, RecyclerView.Adapter adapter) {
        instance.adapter = adapter;
    }

}
