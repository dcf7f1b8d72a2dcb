/*
 * Fills the four framework fields of an AddCarLifePresenter that already exists: an error handler,
 * the Application, an image loader and an AppManager. The injector holds one Provider per field.
 * injectMembers asks each provider for a value and passes it to the matching static setter, which
 * writes the field directly. The static setters can also be called on their own with ready values,
 * which skips the providers. Because the presenter must already be constructed, none of these
 * fields is set while its constructor runs.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCarLifePresenterMembersInjector implements MembersInjector<AddCarLifePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddCarLifePresenterMembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Does the same as the constructor: it only stores the providers and resolves nothing, so no
   * provider's get is called until injectMembers runs.
   */
  public static MembersInjector<AddCarLifePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddCarLifePresenterMembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Fields are written in a fixed order: error handler, application, image loader, app manager. If
   * one provider's get throws, the fields before it are already set and the ones after it stay
   * untouched.
   */
  @Override
  public void injectMembers(AddCarLifePresenter instance) {
    // Each call asks the providers again, so injecting the same presenter twice may assign
    // different objects, depending on what each provider returns per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument stores null. The target field must be
   * visible from this package for this line to compile.
   */
  public static void injectMErrorHandler(AddCarLifePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(AddCarLifePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(AddCarLifePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(AddCarLifePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
