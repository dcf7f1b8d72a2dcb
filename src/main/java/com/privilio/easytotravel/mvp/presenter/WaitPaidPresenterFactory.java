/*
 * Produces WaitPaidPresenter objects for Dagger from six providers. The model and view go into the
 * constructor, and then error handler, application, image loader and app manager are set through
 * WaitPaidPresenterMembersInjector's static methods. get routes through createPresenter to
 * createPresenterWithInjection, so every request builds a new presenter. newPresenter skips the
 * four field assignments.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no cached presenter. Repeated get() calls return distinct objects.
 */
public final class WaitPaidPresenterFactory implements Factory<WaitPaidPresenter> {
  private final Provider<WaitPaidContract.Model> model;

  private final Provider<WaitPaidContract.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public WaitPaidPresenterFactory(Provider<WaitPaidContract.Model> model,
      Provider<WaitPaidContract.View2> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public WaitPaidPresenter get() {
    return createPresenter();
  }

  /**
   * Passes this instance's providers to the static builder below.
   */
  public WaitPaidPresenter createPresenter() {
    return createPresenterWithInjection(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static WaitPaidPresenterFactory create(Provider<WaitPaidContract.Model> model,
      Provider<WaitPaidContract.View2> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new WaitPaidPresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * Only runs the constructor. The four collaborator fields stay as the constructor left them
   * until something such as WaitPaidPresenterMembersInjector.injectMembers sets them.
   */
  public static WaitPaidPresenter newPresenter(WaitPaidContract.Model model, WaitPaidContract.View view) {
    return new WaitPaidPresenter(model, view);
  }

  public static WaitPaidPresenter createPresenterWithInjection(
      Provider<WaitPaidContract.Model> model, Provider<WaitPaidContract.View2> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    // Model and view are fetched before anything else because the constructor needs them. The
    // remaining fields are set only after the constructor finishes, so they cannot be used inside
    // it.
    WaitPaidPresenter waitPaidPresenter = new WaitPaidPresenter(model.get(), view.get());
    WaitPaidPresenterMembersInjector.injectRxErrorHandler(waitPaidPresenter, rxErrorHandler.get());
    WaitPaidPresenterMembersInjector.injectApplication(waitPaidPresenter, application.get());
    WaitPaidPresenterMembersInjector.injectImageLoader(waitPaidPresenter, imageLoader.get());
    WaitPaidPresenterMembersInjector.injectAppManager(waitPaidPresenter, appManager.get());
    // Reached only when all six get() calls succeed. Otherwise the half-built presenter is
    // discarded through the exception.
    return waitPaidPresenter;
  }
}
