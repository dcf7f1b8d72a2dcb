/*
 * Supplies PlanInstallmentPresenter instances to Dagger from six providers held by the factory.
 * get() and the static provideInstance take the same path. First the model is resolved, then the
 * view, and the presenter is constructed from them. Then the error handler, application, image
 * loader and app manager are pushed into it through PlanInstallmentPresenter_MembersInjector.
 * create() wraps the constructor, and newInstance() is for callers that already hold a model and
 * view.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds the PlanInstallmentPresenter from its model and view, then sets the four injected fields. Each get() returns a
 * new presenter.
 */
public final class PlanInstallmentPresenterFactory implements Factory<PlanInstallmentPresenter> {
  /**
   * The providers are kept unresolved, and each one is asked for a value once per presenter built,
   * so two get() calls make twelve provider calls in all.
   */
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.Model> modelProvider;
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.View2> viewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the six providers; no dependency is created until get() runs.
   */
  public PlanInstallmentPresenterFactory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.View2> viewProvider,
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
  public PlanInstallmentPresenter get() {
    // Delegates to the static path, so presenters from this factory and from direct
    // provideInstance calls are built the same way.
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
  public static PlanInstallmentPresenter provideInstance(
      Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is called before the view
    // provider.
    PlanInstallmentPresenter instance = new PlanInstallmentPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run in a fixed order after construction; if any provider throws, the
    // half-built presenter is dropped and the exception reaches the caller.
    PlanInstallmentPresenter_MembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PlanInstallmentPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    PlanInstallmentPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PlanInstallmentPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PlanInstallmentPresenterFactory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.Model> modelProvider,
      Provider<com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Gives the same result as calling the public constructor with these six providers in this
    // order.
    return new PlanInstallmentPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static PlanInstallmentPresenter newInstance(com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.Model model, com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract.View2 view) {
    // Unlike provideInstance, this sets none of the four injected fields, so a presenter made here
    // lacks the error handler, application, image loader and app manager unless they are injected
    // separately.
    return new PlanInstallmentPresenter(model, view);
  }
}
