package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces ApplyAppPresenter from six providers. None of them is touched during construction; each
 * is read only when a presenter is built.
 */
public final class ApplyAppPresenter_Factory implements Factory<ApplyAppPresenter> {
  private final Provider<ApplyAppContract.Model> model;

  private final Provider<ApplyAppContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public ApplyAppPresenter_Factory(Provider<ApplyAppContract.Model> model,
      Provider<ApplyAppContract.View> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * No instance is retained, so every call returns a newly built presenter. Reuse has to be
   * arranged by the caller or a wrapper.
   */
  @Override
  public ApplyAppPresenter get() {
    return createPresenter();
  }

  public ApplyAppPresenter createPresenter() {
    return createPresenterWithInjection(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static ApplyAppPresenter_Factory create(Provider<ApplyAppContract.Model> model,
      Provider<ApplyAppContract.View> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new ApplyAppPresenter_Factory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Skips field injection. The four framework fields stay unset, so the caller must set them
   * before use.
   */
  public static ApplyAppPresenter newPresenter(ApplyAppContract.Model model, ApplyAppContract.View view) {
    return new ApplyAppPresenter(model, view);
  }

  public static ApplyAppPresenter createPresenterWithInjection(
      Provider<ApplyAppContract.Model> model, Provider<ApplyAppContract.View> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    // Model and view are passed in first. The remaining four fields are set only after the
    // constructor returns, so they are null inside it.
    ApplyAppPresenter applyAppPresenter = new ApplyAppPresenter(model.get(), view.get());
    // The providers are read in this order, one get() each per presenter.
    ApplyAppPresenterMembersInjector.injectRxErrorHandler(applyAppPresenter, rxErrorHandler.get());
    ApplyAppPresenterMembersInjector.injectApplication(applyAppPresenter, application.get());
    ApplyAppPresenterMembersInjector.injectImageLoader(applyAppPresenter, imageLoader.get());
    ApplyAppPresenterMembersInjector.injectAppManager(applyAppPresenter, appManager.get());
    return applyAppPresenter;
  }
}
