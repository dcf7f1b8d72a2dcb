/*
 * Produces PayPlanPresenter instances wired with a PayPlanCompareContract model and View2 view
 * through the constructor. Afterwards, the error handler, Application, ImageLoader and AppManager
 * are set by PayPlanPresenterMembersInjector's static setters. The factory holds the six Providers
 * only. get() goes through createPresenter to the static createPayPlanPresenter, which resolves
 * each Provider once per call, so every request gives a new presenter while sharing of
 * dependencies depends on the Providers. newInstance calls only the constructor and leaves the
 * four member assignments to its caller.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates {@link PayPlanPresenter} and injects its members.
 */
public final class PayPlanPresenterFactory implements dagger.internal.Factory<PayPlanPresenter> {
  /**
   * Asked for the model argument of the PayPlanPresenter constructor on every build.
   */
  private final Provider<PayPlanCompareContract.Model> modelProvider;

  /**
   * Asked for the View2 argument of the constructor on every build.
   */
  private final Provider<PayPlanCompareContract.View2> viewProvider;

  /**
   * This Provider and the next three serve only the field assignments done after construction.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six Providers; nothing is resolved at this point.
   */
  public PayPlanPresenterFactory(
      Provider<PayPlanCompareContract.Model> modelProvider,
      Provider<PayPlanCompareContract.View2> viewProvider,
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
   * Returns a new presenter on every call because no instance is retained.
   */
  @Override
  public PayPlanPresenter get() {
    return createPresenter();
  }

  public PayPlanPresenter createPresenter() {
    return createPayPlanPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order.
   */
  public static PayPlanPresenterFactory create(Provider<PayPlanCompareContract.Model> modelProvider,
      Provider<PayPlanCompareContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayPlanPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs the presenter from a ready model and view; the four injected fields are left for
   * the caller to set.
   */
  public static PayPlanPresenter newInstance(PayPlanCompareContract.Model model, PayPlanCompareContract.View2 view) {
    return new PayPlanPresenter(model, view);
  }

  public static PayPlanPresenter createPayPlanPresenter(
      Provider<PayPlanCompareContract.Model> modelSupplier,
      Provider<PayPlanCompareContract.View2> viewSupplier,
      Provider<RxErrorHandler> rxErrorHandlerSupplier,
      Provider<Application> applicationSupplier,
      Provider<ImageLoader> imageLoaderSupplier,
      Provider<AppManager> appManagerSupplier) {
    // The setters below write into this object, so it has to be constructed first.
    PayPlanPresenter payPlanPresenter = new PayPlanPresenter(modelSupplier.get(), viewSupplier.get());
    // Order matches PayPlanPresenterMembersInjector.injectMembers; each Provider is asked for
    // exactly one value.
    PayPlanPresenterMembersInjector.injectRxErrorHandler(payPlanPresenter, rxErrorHandlerSupplier.get());
    PayPlanPresenterMembersInjector.injectApplication(payPlanPresenter, applicationSupplier.get());
    PayPlanPresenterMembersInjector.injectImageLoader(payPlanPresenter, imageLoaderSupplier.get());
    PayPlanPresenterMembersInjector.injectAppManager(payPlanPresenter, appManagerSupplier.get());
    // By this point all four injected fields have been assigned.
    return payPlanPresenter;
  }
}
