package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ApplyStorePresenter, whose model and view come from the NearbyStoreContract types. A
 * provider of the wrong contract type will not compile here.
 */
public final class ApplyStorePresenter_Factory implements Factory<ApplyStorePresenter> {
  private final Provider<NearbyStoreContract.NearbyStoreModel> model;

  private final Provider<NearbyStoreContract.NearbyStoreView> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only stores the six providers. None is queried until a presenter is requested.
   */
  public ApplyStorePresenter_Factory(Provider<NearbyStoreContract.NearbyStoreModel> model,
      Provider<NearbyStoreContract.NearbyStoreView> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  /**
   * A new presenter is built on every call. This class keeps no instance, so scoping must come
   * from outside.
   */
  @Override
  public ApplyStorePresenter get() {
    return createPresenter();
  }

  public ApplyStorePresenter createPresenter() {
    return createPresenterWithInjection(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static ApplyStorePresenter_Factory create(
      Provider<NearbyStoreContract.NearbyStoreModel> model,
      Provider<NearbyStoreContract.NearbyStoreView> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    return new ApplyStorePresenter_Factory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Constructor-only creation with the NearbyStore model and view. The four injected fields stay
   * unset until assigned separately.
   */
  public static ApplyStorePresenter newPresenter(NearbyStoreContract.NearbyStoreModel model,
      NearbyStoreContract.NearbyStoreView view) {
    return new ApplyStorePresenter(model, view);
  }

  public static ApplyStorePresenter createPresenterWithInjection(
      Provider<NearbyStoreContract.NearbyStoreModel> model,
      Provider<NearbyStoreContract.NearbyStoreView> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    // Model and view are resolved and passed first. The injected fields follow, so they are still
    // null during the presenter's constructor.
    ApplyStorePresenter applyStorePresenter = new ApplyStorePresenter(model.get(), view.get());
    // Provider order is fixed: error handler, application, imageLoader, appManager, with one get()
    // each.
    ApplyStorePresenterMembersInjector.injectRxErrorHandler(applyStorePresenter, rxErrorHandler.get());
    ApplyStorePresenterMembersInjector.injectApplication(applyStorePresenter, application.get());
    ApplyStorePresenterMembersInjector.injectImageLoader(applyStorePresenter, imageLoader.get());
    ApplyStorePresenterMembersInjector.injectAppManager(applyStorePresenter, appManager.get());
    return applyStorePresenter;
  }
}
