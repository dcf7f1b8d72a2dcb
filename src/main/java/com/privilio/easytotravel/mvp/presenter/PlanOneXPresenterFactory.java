/*
 * Produces PlanOneXPresenter objects for Dagger from six stored providers. One path serves both
 * get() and the static provideInstance. The model and view from PlanOneXContract feed the
 * constructor, and afterwards PlanOneXPresenter_MembersInjector fills in the error handler,
 * application, image loader and app manager. create() is a static twin of the constructor, while
 * newInstance() builds from a ready model and view without touching the injected fields.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the PlanOneXPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class PlanOneXPresenterFactory implements Factory<PlanOneXPresenter> {
  /**
   * Each provider is held rather than its value, so every get() resolves all six afresh; three
   * presenters built mean eighteen provider calls.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Construction just records the providers and calls none of them.
   */
  public PlanOneXPresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.View2> viewProvider,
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
  public PlanOneXPresenter get() {
    // Routing through the static method keeps the instance path and the static path identical.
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
  public static PlanOneXPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The model provider runs before the view provider because Java evaluates constructor
    // arguments from left to right.
    PlanOneXPresenter instance = new PlanOneXPresenter(modelProvider.get(), viewProvider.get());
    // Setting order is error handler, application, image loader, app manager; a provider that
    // throws stops the sequence and no presenter is returned.
    PlanOneXPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PlanOneXPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PlanOneXPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PlanOneXPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PlanOneXPresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to invoking the constructor with the same six providers.
    return new PlanOneXPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static PlanOneXPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.Model model, com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract.View2 view) {
    // Only the model and view are set here; none of the four injected fields is filled by this
    // call.
    return new PlanOneXPresenter(model, view);
  }
}
