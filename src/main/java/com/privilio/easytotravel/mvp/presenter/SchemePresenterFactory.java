/*
 * Builds SchemePresenter instances for the dependency graph. get() forwards the six stored
 * providers to provideInstance, which resolves the model and view for the constructor. It then
 * calls four setters on SchemePresenterMembersInjector, one per framework field. create wraps the
 * providers unresolved. newInstance constructs a presenter from ready values and calls no setter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the SchemePresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class SchemePresenterFactory implements Factory<SchemePresenter> {
  /**
   * The six providers are stored, not resolved. Every get() calls each of them again, and this
   * factory keeps no cached presenter or value between calls.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SchemePresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.View2> viewProvider,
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
  public SchemePresenter get() {
    // Delegates to the static builder, so a presenter from get() matches one from a direct
    // provideInstance call with the same providers.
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
  public static SchemePresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is asked first and the view
    // provider second. A throw from either means no presenter exists yet.
    SchemePresenter instance = new SchemePresenter(modelProvider.get(), viewProvider.get());
    // The setters run only after the constructor has returned, in the order error handler,
    // application, image loader, app manager. If any provider throws, the partly filled presenter
    // is discarded and nothing is returned.
    SchemePresenterMembersInjector.setRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SchemePresenterMembersInjector.setApplication(instance, applicationProvider.get());
    SchemePresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    SchemePresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Creates the factory without calling any provider, so a null provider only fails once get() is
   * used.
   */
  public static SchemePresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.SchemeContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SchemePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls no setter, so the four framework fields hold whatever the SchemePresenter constructor
   * leaves in them. A caller needing them must supply them separately.
   */
  public static SchemePresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.SchemeContract.Model model, com.privilio.yza.easytotravel.mvp.contract.SchemeContract.View2 view) {
    return new SchemePresenter(model, view);
  }
}
