/*
 * Creates CertificationPresenter objects on demand from six providers that the constructor and
 * create only record. get() forwards them to provideInstance, which builds the presenter from the
 * model and view and then hands the error handler, application, image loader and app manager to
 * CertificationPresenterMembersInjector's static methods, calling each provider once. newInstance
 * takes ready model and view objects and injects nothing. Model and view are typed by the
 * CstmIdContract2 interfaces.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the CertificationPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class CertificationPresenter_Factory implements Factory<CertificationPresenter> {
  /**
   * Called once for each presenter built, so a shared model results only if this provider keeps
   * returning the same object.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdModel> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdView> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Records the six providers without calling any, so constructing the factory creates no
   * dependencies.
   */
  public CertificationPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdView> viewProvider,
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
  public CertificationPresenter get() {
    // Forwards the stored providers, so every call gives a distinct presenter and triggers six
    // provider lookups.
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
  public static CertificationPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // With left-to-right argument evaluation, the model provider runs before the view provider; a
    // failure in either leaves no presenter.
    CertificationPresenter instance = new CertificationPresenter(modelProvider.get(), viewProvider.get());
    // The four values are fetched and passed in this fixed order, one provider call each; an
    // exception partway through means the partly injected instance is not returned.
    CertificationPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CertificationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CertificationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CertificationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CertificationPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdModel> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CertificationPresenter_Factory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Works from ready objects rather than providers and performs no field injection, so the caller
   * must supply the four framework values afterwards.
   */
  public static CertificationPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdModel model, com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2.CstmIdView view) {
    return new CertificationPresenter(model, view);
  }
}
