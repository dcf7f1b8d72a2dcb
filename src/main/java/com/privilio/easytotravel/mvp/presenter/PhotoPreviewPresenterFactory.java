/*
 * Assembles PhotoPreviewPresenter instances. The PhotoPreviewContract model and View2 view are
 * passed to the constructor, and the error handler, Application, ImageLoader and AppManager are
 * then assigned via PhotoPreviewPresenterMembersInjector's static setters. The factory holds only
 * Providers. get() delegates to createPresenter, which forwards to the static
 * createPhotoPreviewPresenter, where each Provider is resolved once, so each request produces a
 * separate presenter. newInstance offers a constructor-only path that performs none of the member
 * assignments.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates {@link PhotoPreviewPresenter} and injects its members.
 */
public final class PhotoPreviewPresenterFactory implements dagger.internal.Factory<PhotoPreviewPresenter> {
  /**
   * Source of the model passed to the PhotoPreviewPresenter constructor on each build.
   */
  private final Provider<PhotoPreviewContract.Model> modelProvider;

  /**
   * Source of the View2 view passed to the constructor on each build.
   */
  private final Provider<PhotoPreviewContract.View2> viewProvider;

  /**
   * Used, together with the next three Providers, only for the field assignments after
   * construction.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Captures the Providers without invoking any of them, so dependency lookup is deferred to
   * presenter creation.
   */
  public PhotoPreviewPresenterFactory(
      Provider<PhotoPreviewContract.Model> modelProvider,
      Provider<PhotoPreviewContract.View2> viewProvider,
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
   * Every call constructs another presenter, as the factory keeps none.
   */
  @Override
  public PhotoPreviewPresenter get() {
    return createPresenter();
  }

  public PhotoPreviewPresenter createPresenter() {
    return createPhotoPreviewPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static alternative to the constructor, taking the six Providers in the same order.
   */
  public static PhotoPreviewPresenterFactory create(Provider<PhotoPreviewContract.Model> modelProvider,
      Provider<PhotoPreviewContract.View2> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhotoPreviewPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls the two-argument constructor with resolved objects; the caller must fill the four
   * injected fields itself.
   */
  public static PhotoPreviewPresenter newInstance(PhotoPreviewContract.Model model, PhotoPreviewContract.View2 view) {
    return new PhotoPreviewPresenter(model, view);
  }

  public static PhotoPreviewPresenter createPhotoPreviewPresenter(
      Provider<PhotoPreviewContract.Model> modelSupplier,
      Provider<PhotoPreviewContract.View2> viewSupplier,
      Provider<RxErrorHandler> rxErrorHandlerSupplier,
      Provider<Application> applicationSupplier,
      Provider<ImageLoader> imageLoaderSupplier,
      Provider<AppManager> appManagerSupplier) {
    // Construction must come before the setters, which assign fields on this instance.
    PhotoPreviewPresenter photoPreviewPresenter = new PhotoPreviewPresenter(modelSupplier.get(), viewSupplier.get());
    // Follows the order of PhotoPreviewPresenterMembersInjector.injectMembers, drawing one value
    // from each Provider.
    PhotoPreviewPresenterMembersInjector.injectRxErrorHandler(photoPreviewPresenter, rxErrorHandlerSupplier.get());
    PhotoPreviewPresenterMembersInjector.injectApplication(photoPreviewPresenter, applicationSupplier.get());
    PhotoPreviewPresenterMembersInjector.injectImageLoader(photoPreviewPresenter, imageLoaderSupplier.get());
    PhotoPreviewPresenterMembersInjector.injectAppManager(photoPreviewPresenter, appManagerSupplier.get());
    // The presenter is returned only after all four fields have been written.
    return photoPreviewPresenter;
  }
}
