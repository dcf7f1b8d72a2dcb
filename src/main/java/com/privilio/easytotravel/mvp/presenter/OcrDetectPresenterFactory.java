/*
 * Builds a fully wired OcrDetectPresenter from six Providers: the model and view go into the
 * constructor, and the error handler, Application, ImageLoader and AppManager are then assigned
 * through the static setters of OcrDetectPresenterMembersInjector. The factory itself only holds
 * the Providers. Both get() and createPresenter() lead into the static createOcrDetectPresenter,
 * which asks each Provider for a value on every call. Each call therefore yields a new presenter,
 * and the Providers' own scoping decides whether the dependencies are shared. newInstance does
 * none of the four member assignments.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates {@link OcrDetectPresenter} and injects its members.
 */
public final class OcrDetectPresenterFactory implements dagger.internal.Factory<OcrDetectPresenter> {
  /**
   * Asked for the first constructor argument on every build.
   */
  private final Provider<CstmIdContract.Model> modelProvider;

  /**
   * Asked for the second constructor argument on every build.
   */
  private final Provider<CstmIdContract.View2> viewProvider;

  /**
   * This Provider and the next three feed the member assignments made after construction, not the
   * constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is resolved until a
   * presenter is requested.
   */
  public OcrDetectPresenterFactory(
      Provider<CstmIdContract.Model> modelProvider,
      Provider<CstmIdContract.View2> viewProvider,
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
   * Nothing is cached, so each call returns a distinct presenter instance.
   */
  @Override
  public OcrDetectPresenter get() {
    return createPresenter();
  }

  public OcrDetectPresenter createPresenter() {
    return createOcrDetectPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static equivalent of the constructor, taking the same six Providers in the same order.
   */
  public static OcrDetectPresenterFactory create(Provider<CstmIdContract.Model> modelProvider,
      Provider<CstmIdContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OcrDetectPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds a presenter from already resolved model and view objects; the caller must set the four
   * injected fields itself.
   */
  public static OcrDetectPresenter newInstance(CstmIdContract.Model model, CstmIdContract.View2 view) {
    return new OcrDetectPresenter(model, view);
  }

  public static OcrDetectPresenter createOcrDetectPresenter(
      Provider<CstmIdContract.Model> modelSupplier,
      Provider<CstmIdContract.View2> viewSupplier,
      Provider<RxErrorHandler> rxErrorHandlerSupplier,
      Provider<Application> applicationSupplier,
      Provider<ImageLoader> imageLoaderSupplier,
      Provider<AppManager> appManagerSupplier) {
    // Construction comes first because the member setters write fields of an existing object.
    OcrDetectPresenter ocrDetectPresenter = new OcrDetectPresenter(modelSupplier.get(), viewSupplier.get());
    // Follows the same order as injectMembers; a Provider that throws here leaves the half-built
    // presenter unreturned.
    OcrDetectPresenterMembersInjector.injectRxErrorHandler(ocrDetectPresenter, rxErrorHandlerSupplier.get());
    OcrDetectPresenterMembersInjector.injectApplication(ocrDetectPresenter, applicationSupplier.get());
    OcrDetectPresenterMembersInjector.injectImageLoader(ocrDetectPresenter, imageLoaderSupplier.get());
    OcrDetectPresenterMembersInjector.injectAppManager(ocrDetectPresenter, appManagerSupplier.get());
    // Returned only after all four fields have been assigned.
    return ocrDetectPresenter;
  }
}
