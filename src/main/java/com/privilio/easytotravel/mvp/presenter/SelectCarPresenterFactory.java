/*
 * Creates a fully wired SelectCarPresenter from a VehicleContract model and a
 * VehicleContract.View2 view. The six providers given to create or the constructor are stored, and
 * get passes them on to provideInstance. provideInstance constructs the presenter with the model
 * and view taken from the first two providers. It then sets the error handler, application, image
 * loader and app manager via SelectCarPresenterMembersInjector's static setters, in that order.
 * newInstance only calls the constructor, so those four fields stay unset by this code.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCarPresenterFactory implements Factory<SelectCarPresenter> {
  private final Provider<VehicleContract.Model> modelProvider;
  private final Provider<VehicleContract.View2> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SelectCarPresenterFactory(
      Provider<VehicleContract.Model> modelProvider,
      Provider<VehicleContract.View2> rootViewProvider,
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
  public SelectCarPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SelectCarPresenter provideInstance(
      Provider<VehicleContract.Model> modelProvider,
      Provider<VehicleContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Left-to-right argument evaluation means the model provider is read before the view provider.
    // The framework fields are written only after the constructor finishes, so the constructor
    // cannot count on this method having set them.
    SelectCarPresenter instance =
        new SelectCarPresenter(modelProvider.get(), rootViewProvider.get());
    SelectCarPresenterMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SelectCarPresenterMembersInjector.setApplication(
        instance, applicationProvider.get());
    SelectCarPresenterMembersInjector.setImageLoader(
        instance, imageLoaderProvider.get());
    SelectCarPresenterMembersInjector.setAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static SelectCarPresenterFactory create(
      Provider<VehicleContract.Model> modelProvider,
      Provider<VehicleContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectCarPresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Whoever uses this method must still supply the error handler, application, image loader and
   * app manager, for example via injectMembers or the static setters.
   */
  public static SelectCarPresenter newInstance(
      VehicleContract.Model model, VehicleContract.View2 rootView) {
    return new SelectCarPresenter(model, rootView);
  }
}
