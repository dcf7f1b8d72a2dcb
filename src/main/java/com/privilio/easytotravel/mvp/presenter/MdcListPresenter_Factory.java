package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * Builds an MdcListPresenter from an MdcListContract model and View2 view, then sets four fields.
 * get() never caches, so each call yields a new presenter.
 */
public final class MdcListPresenter_Factory implements Factory<MdcListPresenter> {
  private final Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.Model> model;

  private final Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them. Values are resolved only inside get().
   */
  public MdcListPresenter_Factory(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.View2> view,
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
  public MdcListPresenter get() {
    return provideMdcListPresenter(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MdcListPresenter_Factory create(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MdcListPresenter_Factory(model, view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Model and view go to the constructor. The four fields follow in a fixed order, so the
   * constructor body cannot rely on them. If a provider throws, no presenter is returned.
   */
  public static MdcListPresenter provideMdcListPresenter(
      Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.Model> model,
      Provider<com.privilio.yza.easytotravel.mvp.contract.MdcListContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    MdcListPresenter instance = new MdcListPresenter(model.get(), view.get());
    // Keep these four calls in step with injectMembers in MdcListPresenterMembersInjector. A field
    // set in only one place differs between the two paths.
    MdcListPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    MdcListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MdcListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MdcListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Skips field injection, so the four fields keep whatever MdcListPresenter sets.
   */
  public static MdcListPresenter newMdcListPresenter(
      com.privilio.yza.easytotravel.mvp.contract.MdcListContract.Model model,
      com.privilio.yza.easytotravel.mvp.contract.MdcListContract.View2 view) {
    return new MdcListPresenter(model, view);
  }
}
