package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds a MothPayPresenter from a MothPayContract model and view, then sets four fields.
 * get() never caches, so each call yields a new presenter.
 */
public final class MothPayPresenter_Factory implements Factory<MothPayPresenter> {
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.View> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them. Values are resolved only inside get().
   */
  public MothPayPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.model = model;
    this.view = view;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MothPayPresenter get() {
    return provideMothPayPresenter(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MothPayPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MothPayPresenter_Factory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Model and view go to the constructor. The four fields follow in a fixed order, so the
   * constructor body cannot rely on them. If a provider throws, no presenter is returned.
   */
  public static MothPayPresenter provideMothPayPresenter(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MothPayContract.View> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    MothPayPresenter instance = new MothPayPresenter(model.get(), view.get());
    // Keep these four calls in step with injectMembers in MothPayPresenterMembersInjector. A field
    // set in only one place differs between the two paths.
    MothPayPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MothPayPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MothPayPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MothPayPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Skips field injection, so the four fields keep whatever MothPayPresenter sets.
   */
  public static MothPayPresenter newMothPayPresenter(
      com.privilio.yza.easytotravel.mvp.contract.MothPayContract.Model model,
      com.privilio.yza.easytotravel.mvp.contract.MothPayContract.View2 view) {
    return new MothPayPresenter(model, view);
  }
}
