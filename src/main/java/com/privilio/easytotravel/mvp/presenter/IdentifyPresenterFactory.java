/*
 * Builds IdentifyPresenter objects from six providers. A FeedbackModel and a FeedbackView are
 * passed to the constructor, and then an error handler, the Application, an image loader and an
 * AppManager are assigned through IdentifyPresenterMembersInjector's static setters. get hands
 * every call to provideInstance, so each call produces a fresh presenter. create only wraps the
 * providers. newInstance constructs a presenter from a ready model and view and leaves the four
 * fields alone.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.FeedbackContract.FeedbackModel;
import com.privilio.yza.easytotravel.mvp.contract.FeedbackContract.FeedbackView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This class is a Factory to instantiate IdentifyPresenter.
 *
 */
public final class IdentifyPresenterFactory implements Factory<IdentifyPresenter> {
  private final Provider<FeedbackModel> modelProvider;

  private final Provider<FeedbackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager that injectExtra stores in the presenter's appManager field.
   */
  private final Provider<AppManager> extraProvider;

  public IdentifyPresenterFactory(
      Provider<FeedbackModel> modelProvider,
      Provider<FeedbackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.extraProvider = extraProvider;
  }

  /**
   * No instance is reused: each call constructs a new IdentifyPresenter and calls get once on
   * every one of the six providers.
   */
  @Override
  public IdentifyPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  public static IdentifyPresenter provideInstance(
      Provider<FeedbackModel> modelProvider,
      Provider<FeedbackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    // The model is resolved before the view, and both before the object exists. The remaining four
    // fields are only set afterwards, so the constructor cannot read them.
    IdentifyPresenter instance = new IdentifyPresenter(modelProvider.get(), viewProvider.get());
    // Uses the member injector's static setters directly, so this factory and
    // IdentifyPresenterMembersInjector.injectMembers assign the fields through the same code. A
    // throw from any provider here aborts creation, and no presenter is returned.
    IdentifyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IdentifyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IdentifyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IdentifyPresenterMembersInjector.injectExtra(instance, extraProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them, so dependencies are resolved on each get
   * rather than here.
   */
  public static IdentifyPresenterFactory create(
      Provider<FeedbackModel> modelProvider,
      Provider<FeedbackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new IdentifyPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Skips field injection entirely: the error handler, application, image loader and app manager
   * stay as the constructor leaves them, unless the caller sets them afterwards.
   */
  public static IdentifyPresenter newInstance(FeedbackModel model, FeedbackView view) {
    return new IdentifyPresenter(model, view);
  }
}
