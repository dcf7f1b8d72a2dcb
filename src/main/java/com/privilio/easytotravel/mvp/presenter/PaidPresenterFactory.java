/*
 * Creates PaidPresenter instances: the model and view obtained from Providers are passed to the
 * constructor, and the four framework fields are then filled through
 * PaidPresenterMembersInjector's static setters. The factory keeps the six Providers and resolves
 * nothing until a presenter is requested. get() delegates to createPresenter, which forwards to
 * the static createPaidPresenter, so every call queries each Provider once and returns a new
 * presenter. newInstance is a shortcut that only calls the two-argument constructor and does no
 * member assignment.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates {@link PaidPresenter} and injects its members.
 */
public final class PaidPresenterFactory implements dagger.internal.Factory<PaidPresenter> {
  /**
   * Source of the model handed to the PaidPresenter constructor.
   */
  private final Provider<PaidListContract.Model> modelProvider;

  /**
   * Source of the view handed to the PaidPresenter constructor.
   */
  private final Provider<PaidListContract.View> viewProvider;

  /**
   * This and the following three Providers are used only for the post-construction field
   * assignments.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps references; no Provider is called during construction.
   */
  public PaidPresenterFactory(
      Provider<PaidListContract.Model> modelProvider,
      Provider<PaidListContract.View> viewProvider,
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

  /**
   * A fresh presenter is built on each call, since the factory keeps no instance.
   */
  @Override
  public PaidPresenter get() {
    return createPresenter();
  }

  public PaidPresenter createPresenter() {
    return createPaidPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static form of the constructor with an identical argument order.
   */
  public static PaidPresenterFactory create(Provider<PaidListContract.Model> modelProvider,
      Provider<PaidListContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PaidPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Skips the error handler, Application, ImageLoader and AppManager assignments, so the caller
   * has to supply them.
   */
  public static PaidPresenter newInstance(PaidListContract.Model model, PaidListContract.View view) {
    return new PaidPresenter(model, view);
  }

  public static PaidPresenter createPaidPresenter(
      Provider<PaidListContract.Model> modelSupplier,
      Provider<PaidListContract.View> viewSupplier,
      Provider<RxErrorHandler> rxErrorHandlerSupplier,
      Provider<Application> applicationSupplier,
      Provider<ImageLoader> imageLoaderSupplier,
      Provider<AppManager> appManagerSupplier) {
    // The presenter must exist before its fields can be assigned, so construction precedes the
    // setters.
    PaidPresenter paidPresenter = new PaidPresenter(modelSupplier.get(), viewSupplier.get());
    // Same assignment order as PaidPresenterMembersInjector.injectMembers, with one value taken
    // from each Provider.
    PaidPresenterMembersInjector.injectRxErrorHandler(paidPresenter, rxErrorHandlerSupplier.get());
    PaidPresenterMembersInjector.injectApplication(paidPresenter, applicationSupplier.get());
    PaidPresenterMembersInjector.injectImageLoader(paidPresenter, imageLoaderSupplier.get());
    PaidPresenterMembersInjector.injectAppManager(paidPresenter, appManagerSupplier.get());
    // All four injected fields are set by the time the presenter is handed back.
    return paidPresenter;
  }
}
