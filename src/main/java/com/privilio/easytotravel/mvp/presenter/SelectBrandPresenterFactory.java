/*
 * Produces a fully wired SelectBrandPresenter, built from a CarInfoContract model and a
 * CarInfoContract.View2 view. The six providers passed to create or the constructor are kept, and
 * get forwards them to provideInstance. provideInstance first constructs the presenter with the
 * model and view pulled from the first two providers. It then assigns the error handler,
 * application, image loader and app manager through SelectBrandPresenterMembersInjector's static
 * setters, in that order. newInstance runs the constructor alone, leaving those four fields unset
 * by this code.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectBrandPresenterFactory implements Factory<SelectBrandPresenter> {
  private final Provider<CarInfoContract.Model> modelProvider;
  private final Provider<CarInfoContract.View2> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SelectBrandPresenterFactory(
      Provider<CarInfoContract.Model> modelProvider,
      Provider<CarInfoContract.View2> rootViewProvider,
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
  public SelectBrandPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SelectBrandPresenter provideInstance(
      Provider<CarInfoContract.Model> modelProvider,
      Provider<CarInfoContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is asked before the view
    // provider. The member setters run only after construction, so the constructor cannot depend
    // on those four fields having been filled here.
    SelectBrandPresenter instance =
        new SelectBrandPresenter(modelProvider.get(), rootViewProvider.get());
    SelectBrandPresenterMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SelectBrandPresenterMembersInjector.setApplication(
        instance, applicationProvider.get());
    SelectBrandPresenterMembersInjector.setImageLoader(
        instance, imageLoaderProvider.get());
    SelectBrandPresenterMembersInjector.setAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static SelectBrandPresenterFactory create(
      Provider<CarInfoContract.Model> modelProvider,
      Provider<CarInfoContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectBrandPresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * A presenter obtained here still needs its error handler, application, image loader and app
   * manager set, for example through the injector's injectMembers or its static setters.
   */
  public static SelectBrandPresenter newInstance(
      CarInfoContract.Model model, CarInfoContract.View2 rootView) {
    return new SelectBrandPresenter(model, rootView);
  }
}
