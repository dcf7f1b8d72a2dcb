/*
 * Produces a fully wired ShowTagPresenter from a ShowTagContract model and a ShowTagContract.View2
 * view. create or the constructor stores six providers, and get forwards them to provideInstance.
 * provideInstance builds the presenter from the model and view pulled from the first two
 * providers. It then fills the error handler, application, image loader and app manager using
 * ShowTagPresenterMembersInjector's static setters, in that order. newInstance skips that second
 * step and returns a presenter whose four framework fields this code leaves unset.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShowTagPresenterFactory implements Factory<ShowTagPresenter> {
  private final Provider<ShowTagContract.Model> modelProvider;
  private final Provider<ShowTagContract.View2> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public ShowTagPresenterFactory(
      Provider<ShowTagContract.Model> modelProvider,
      Provider<ShowTagContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShowTagPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static ShowTagPresenter provideInstance(
      Provider<ShowTagContract.Model> modelProvider,
      Provider<ShowTagContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java's left-to-right evaluation queries the model provider before the view provider. The
    // four setters run only after construction, so code in the constructor cannot rely on this
    // method having assigned those fields.
    ShowTagPresenter instance =
        new ShowTagPresenter(modelProvider.get(), rootViewProvider.get());
    ShowTagPresenterMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    ShowTagPresenterMembersInjector.setApplication(
        instance, applicationProvider.get());
    ShowTagPresenterMembersInjector.setImageLoader(
        instance, imageLoaderProvider.get());
    ShowTagPresenterMembersInjector.setAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static ShowTagPresenterFactory create(
      Provider<ShowTagContract.Model> modelProvider,
      Provider<ShowTagContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShowTagPresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The four framework fields must be set afterwards by the caller, for example through
   * injectMembers or the injector's static setters.
   */
  public static ShowTagPresenter newInstance(
      ShowTagContract.Model model, ShowTagContract.View2 rootView) {
    return new ShowTagPresenter(model, rootView);
  }
}
