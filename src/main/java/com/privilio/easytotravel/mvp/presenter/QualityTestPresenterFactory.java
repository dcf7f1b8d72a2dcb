/*
 * Produces QualityTestPresenter instances for the dependency graph. get() passes the six stored
 * providers to provideInstance, which resolves the model and view for the constructor. It then
 * writes the four framework fields through the static methods of
 * QualityTestPresenter_MembersInjector. create wraps the providers without resolving any of them.
 * newInstance builds a presenter from values the caller already has and injects no fields.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the QualityTestPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class QualityTestPresenterFactory implements Factory<QualityTestPresenter> {
  /**
   * Kept as providers rather than values, so each get() calls every one of them again. Whether
   * that yields a new object or a shared one depends on the provider, not on this factory.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public QualityTestPresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.View2> viewProvider,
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
  public QualityTestPresenter get() {
    // Delegates to the static builder, so get() and a direct provideInstance call produce
    // presenters set up the same way.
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
  public static QualityTestPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is asked before the view
    // provider. If either throws, no presenter is created.
    QualityTestPresenter instance = new QualityTestPresenter(modelProvider.get(), viewProvider.get());
    // These four calls mirror injectMembers in QualityTestPresenter_MembersInjector, with the same
    // fields in the same order. If one side gains or loses a field, presenters from the two paths
    // differ. A provider that throws here discards the half-filled instance.
    QualityTestPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    QualityTestPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    QualityTestPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    QualityTestPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called, so creating the factory
   * has no side effects.
   */
  public static QualityTestPresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.TestContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new QualityTestPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips field injection, so the four framework fields keep whatever the QualityTestPresenter
   * constructor leaves in them. A caller that needs them must inject them afterwards.
   */
  public static QualityTestPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.TestContract.Model model, com.privilio.yza.easytotravel.mvp.contract.TestContract.View2 view) {
    return new QualityTestPresenter(model, view);
  }
}
