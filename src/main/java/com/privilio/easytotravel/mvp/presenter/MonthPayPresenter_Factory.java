package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds a MonthPayPresenter from a MonthlyPayContract model and View2 view, then sets four
 * fields. Each get() returns a new presenter, since nothing is cached.
 */
public final class MonthPayPresenter_Factory implements Factory<MonthPayPresenter> {
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. None is asked for a value until get() runs.
   */
  public MonthPayPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MonthPayPresenter get() {
    return provideMonthPayPresenter(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MonthPayPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MonthPayPresenter_Factory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The constructor receives model and view first. errorHandler, application, imageLoader and
   * appManager are set afterwards in that order, so they are still unset inside the constructor. A
   * throwing provider discards the partly built presenter.
   */
  public static MonthPayPresenter provideMonthPayPresenter(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    MonthPayPresenter instance = new MonthPayPresenter(model.get(), view.get());
    // These calls must match injectMembers in MonthPayPresenterMembersInjector. A field added only
    // there stays unset on presenters from get().
    MonthPayPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MonthPayPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MonthPayPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MonthPayPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Runs no field injection. The four fields keep whatever MonthPayPresenter sets itself.
   */
  public static MonthPayPresenter newMonthPayPresenter(
      com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.Model model,
      com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract.View2 view) {
    return new MonthPayPresenter(model, view);
  }
}
