/*
 * Creates PlanDepositPresenter instances from an InstallmentContract model and view supplied by
 * Providers, then fills the error handler, Application, ImageLoader and AppManager fields through
 * PlanDepositPresenterMembersInjector's static setters. The factory only stores the six Providers.
 * get() delegates to createPresenter, which forwards to the static createPlanDepositPresenter,
 * where each Provider is called once, so every request yields a new presenter. newInstance
 * constructs a presenter from a model and view directly and skips all four member assignments.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates {@link PlanDepositPresenter} and injects its members.
 */
public final class PlanDepositPresenterFactory implements dagger.internal.Factory<PlanDepositPresenter> {
  /**
   * Asked for the model argument of the PlanDepositPresenter constructor on every build.
   */
  private final Provider<InstallmentContract.Model> modelProvider;

  /**
   * Asked for the view argument of the constructor on every build.
   */
  private final Provider<InstallmentContract.View> viewProvider;

  /**
   * This Provider and the following three are consumed only by the field assignments after
   * construction.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the Providers; no dependency is resolved until a presenter is requested.
   */
  public PlanDepositPresenterFactory(
      Provider<InstallmentContract.Model> modelProvider,
      Provider<InstallmentContract.View> viewProvider,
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
   * A new presenter results from each call because the factory stores none.
   */
  @Override
  public PlanDepositPresenter get() {
    return createPresenter();
  }

  public PlanDepositPresenter createPresenter() {
    return createPlanDepositPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static counterpart of the constructor with matching parameter order.
   */
  public static PlanDepositPresenterFactory create(Provider<InstallmentContract.Model> modelProvider,
      Provider<InstallmentContract.View> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlanDepositPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor-only path; the error handler, Application, ImageLoader and AppManager fields are
   * left for the caller.
   */
  public static PlanDepositPresenter newInstance(InstallmentContract.Model model, InstallmentContract.View2 view) {
    return new PlanDepositPresenter(model, view);
  }

  public static PlanDepositPresenter createPlanDepositPresenter(
      Provider<InstallmentContract.Model> modelSupplier,
      Provider<InstallmentContract.View> viewSupplier,
      Provider<RxErrorHandler> rxErrorHandlerSupplier,
      Provider<Application> applicationSupplier,
      Provider<ImageLoader> imageLoaderSupplier,
      Provider<AppManager> appManagerSupplier) {
    // The presenter has to exist before the setters can assign its fields.
    PlanDepositPresenter planDepositPresenter = new PlanDepositPresenter(modelSupplier.get(), viewSupplier.get());
    // Same order as PlanDepositPresenterMembersInjector.injectMembers, with one value taken from
    // each Provider.
    PlanDepositPresenterMembersInjector.injectRxErrorHandler(planDepositPresenter, rxErrorHandlerSupplier.get());
    PlanDepositPresenterMembersInjector.injectApplication(planDepositPresenter, applicationSupplier.get());
    PlanDepositPresenterMembersInjector.injectImageLoader(planDepositPresenter, imageLoaderSupplier.get());
    PlanDepositPresenterMembersInjector.injectAppManager(planDepositPresenter, appManagerSupplier.get());
    // All four injected fields are assigned before the presenter is returned.
    return planDepositPresenter;
  }
}
