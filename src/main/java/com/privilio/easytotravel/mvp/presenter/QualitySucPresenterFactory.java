/*
 * Yields QualitySucPresenter objects for Dagger, built from six providers the factory keeps. get()
 * hands those providers to provideInstance. That method constructs the presenter from a
 * QualitySucContract model and view, the view here being View rather than View2. It then sets the
 * error handler, application, image loader and app manager via
 * QualitySucPresenter_MembersInjector. create() mirrors the constructor, and newInstance() skips
 * field injection entirely.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the QualitySucPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class QualitySucPresenterFactory implements Factory<QualitySucPresenter> {
  /**
   * The factory stores providers, not values, so each get() call queries all six once, and one
   * call yields six provider calls and one new presenter.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.View> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is called here; resolution waits for get().
   */
  public QualitySucPresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public QualitySucPresenter get() {
    // Sharing the static method means both entry points produce presenters in the same way.
    return provideInstance(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * None of the injected fields is set yet while the constructor runs, so the constructor must
   * not read them.
   */
  public static QualitySucPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Left-to-right argument evaluation resolves the model before the view.
    QualitySucPresenter instance = new QualitySucPresenter(modelProvider.get(), viewProvider.get());
    // The four fields are set one after another once construction is done; an exception from any
    // provider leaves the caller without a presenter.
    QualitySucPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    QualitySucPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    QualitySucPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QualitySucPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static QualitySucPresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as the public constructor with identical arguments.
    return new QualitySucPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static QualitySucPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.Model model, com.privilio.yza.easytotravel.mvp.contract.QualitySucContract.View view) {
    // Only the constructor runs, so the error handler, application, image loader and app manager
    // fields stay unset by this call.
    return new QualitySucPresenter(model, view);
  }
}
