package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a MainPresenter from a VersionContract model and View2 view, then sets five fields, one
 * more than the other presenters here: rxPermissions. Each get() returns a new presenter.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the seven providers. The parameter order is the same in create and
   * provideMainPresenter and must stay aligned across all three.
   */
  public MainPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public MainPresenter get() {
    return provideMainPresenter(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  public static MainPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MainPresenter_Factory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * The constructor receives model and view only. errorHandler, application, imageLoader,
   * appManager and rxPermissions are set afterwards, in that order, so they are unset while the
   * constructor body runs. A throwing provider drops the partly built presenter.
   */
  public static MainPresenter provideMainPresenter(
      Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.VersionContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    MainPresenter instance = new MainPresenter(model.get(), view.get());
    MainPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // rxPermissions is set last. This line must match injectRxPermissions in injectMembers, or
    // presenters from get() differ from injected ones.
    MainPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Runs no field injection, so all five fields, rxPermissions included, keep whatever the
   * presenter sets itself.
   */
  public static MainPresenter newMainPresenter(
      com.privilio.yza.easytotravel.mvp.contract.VersionContract.Model model,
      com.privilio.yza.easytotravel.mvp.contract.VersionContract.View2 view) {
    return new MainPresenter(model, view);
  }
}
