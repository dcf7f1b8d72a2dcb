/*
 * Builds a fully wired SearchCarPresenter on each request, using a CarListContract model and view.
 * The six providers given to create or the constructor are stored, and get hands them to
 * provideInstance. provideInstance constructs the presenter from the model and view pulled from
 * the first two providers. It then fills the error handler, application, image loader and app
 * manager through the static setters of SearchCarPresenterMembersInjector, in that order.
 * newInstance runs only the constructor, so a presenter it returns has none of those four fields
 * set by this code.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCarPresenterFactory implements Factory<SearchCarPresenter> {
  private final Provider<CarListContract.Model> modelProvider;
  private final Provider<CarListContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SearchCarPresenterFactory(
      Provider<CarListContract.Model> modelProvider,
      Provider<CarListContract.View> rootViewProvider,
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
  public SearchCarPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SearchCarPresenter provideInstance(
      Provider<CarListContract.Model> modelProvider,
      Provider<CarListContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is queried before the view
    // provider. The four member fields are assigned only after the constructor returns, so
    // constructor code cannot rely on this method having set them.
    SearchCarPresenter instance =
        new SearchCarPresenter(modelProvider.get(), rootViewProvider.get());
    SearchCarPresenterMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SearchCarPresenterMembersInjector.setApplication(
        instance, applicationProvider.get());
    SearchCarPresenterMembersInjector.setImageLoader(
        instance, imageLoaderProvider.get());
    SearchCarPresenterMembersInjector.setAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static SearchCarPresenterFactory create(
      Provider<CarListContract.Model> modelProvider,
      Provider<CarListContract.View> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchCarPresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Callers who take this path must set the error handler, application, image loader and app
   * manager themselves, for example with injectMembers or the static setters.
   */
  public static SearchCarPresenter newInstance(
      CarListContract.Model model, CarListContract.View rootView) {
    return new SearchCarPresenter(model, rootView);
  }
}
