/*
 * Builds UserPresenter objects from a PermissionContract model and its View2 view. Each get()
 * draws one value from each of seven providers. After constructing the presenter with the model
 * and view, it injects the error handler, app manager, application, a List of User and a
 * RecyclerView adapter through UserPresenterMembersInjector's static setters. Unlike the other
 * presenter factories in this package, no image loader is involved, and the list and adapter are
 * extra injected fields. No instance is kept, so every get() returns a new presenter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {

    private final Provider<PermissionContract.Model> model;
    private final Provider<PermissionContract.View2> rootView;
    private final Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<Application> applicationProvider;
    /**
     * Whatever list and adapter these providers return are handed to the presenter unchanged; this
     * class makes no copies. Any sharing with other holders depends on the providers.
     */
    private final Provider<List<User>> usersProvider;
    private final Provider<RecyclerView.Adapter> adapterProvider;

    /**
     * Providers are stored without checks. A null one throws only when provideInstance calls get()
     * on it.
     */
    public UserPresenterFactory(Provider<PermissionContract.Model> modelProvider,
                                Provider<PermissionContract.View2> rootViewProvider,
                                Provider<RxErrorHandler> rxErrorHandlerProvider,
                                Provider<AppManager> appManagerProvider,
                                Provider<Application> applicationProvider,
                                Provider<List<User>> usersProvider,
                                Provider<RecyclerView.Adapter> adapterProvider) {
        this.model = modelProvider;
        this.rootView = rootViewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
        this.usersProvider = usersProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Dagger's entry point. It reuses createPresenter so that all construction goes through
     * provideInstance.
     */
    @Override
    public UserPresenter get() {
        return createPresenter();
    }

    public UserPresenter createPresenter() {
        return provideInstance(
                model,
                rootView,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                usersProvider,
                adapterProvider);
    }

    /**
     * The parameter order here is error handler, app manager, application, which differs from the
     * other factories in this package. Callers must match this signature, not the others. The
     * model is fetched before the root view, and a throwing provider aborts the build before any
     * presenter is returned.
     */
    public static UserPresenter provideInstance(
                                            Provider<PermissionContract.Model> modelProvider,
                                            Provider<PermissionContract.View2> rootViewProvider,
                                            Provider<RxErrorHandler> rxErrorHandlerProvider,
                                            Provider<AppManager> appManagerProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<List<User>> usersProvider,
                                            Provider<RecyclerView.Adapter> adapterProvider) {

        // The presenter is constructed first. The five fields below are written only afterwards,
        // so the constructor cannot rely on the list or the adapter.
        UserPresenter instance = new UserPresenter(modelProvider.get(), rootViewProvider.get());

        UserPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        UserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        UserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        // The list is injected before the adapter, but both land before the presenter is returned,
        // so no caller sees one without the other.
        UserPresenterMembersInjector.injectUsers(instance, usersProvider.get());
        UserPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());

        return instance;
    }

    /**
     * Creates a factory for {@link UserPresenter}.
     */
    public static UserPresenterFactory create(
            Provider<PermissionContract.Model> modelProvider,
            Provider<PermissionContract.View2> rootViewProvider,
            Provider<RxErrorHandler> rxErrorHandlerProvider,
            Provider<AppManager> appManagerProvider,
            Provider<Application> applicationProvider,
            Provider<List<User>> usersProvider,
            Provider<RecyclerView.Adapter> adapterProvider) {

        // Each provider is stored as passed, in the same order the constructor takes them.
        return new UserPresenterFactory(
                modelProvider,
                rootViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                usersProvider,
                adapterProvider);

    }

    /**
     * Runs only the constructor. The error handler, app manager, application, list and adapter
     * fields stay unset by this class and must be injected by the caller, for example with
     * UserPresenterMembersInjector.
     */
    public static UserPresenter newInstance(PermissionContract.Model model, PermissionContract.View2 rootView) {
        return new UserPresenter(model, rootView);
    }
}
