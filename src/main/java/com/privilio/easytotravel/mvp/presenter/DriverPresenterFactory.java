/*
 * Builds DriverPresenter objects from six providers. A ProfileModel and a ProfileView go to the
 * constructor, and then an error handler, the Application, an image loader and an AppManager are
 * set as fields through DriverPresenterMembersInjector's static setters. get delegates to
 * provideInstance, which does both steps, so every call yields a newly constructed presenter.
 * create only stores the providers. newInstance builds a presenter from a given model and view
 * without touching the four fields.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.ProfileContract.ProfileModel;
import com.privilio.yza.easytotravel.mvp.contract.ProfileContract.ProfileView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This class is a Factory to instantiate DriverPresenter.
 *
 */
public final class DriverPresenterFactory implements Factory<DriverPresenter> {
  private final Provider<ProfileModel> modelProvider;

  private final Provider<ProfileView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AppManager, whose value ends up in the presenter's appManager field through
   * injectExtra.
   */
  private final Provider<AppManager> extraProvider;

  public DriverPresenterFactory(
      Provider<ProfileModel> modelProvider,
      Provider<ProfileView> viewProvider,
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
   * Nothing is cached here: each call runs provideInstance, which means one new DriverPresenter
   * and one get on each of the six providers.
   */
  @Override
  public DriverPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  public static DriverPresenter provideInstance(
      Provider<ProfileModel> modelProvider,
      Provider<ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    // Constructor arguments are resolved first, model before view. Only after the object exists
    // are the other four fields filled, so the constructor cannot rely on them being set.
    DriverPresenter instance = new DriverPresenter(modelProvider.get(), viewProvider.get());
    // Uses the member injector's static setters rather than an injector instance, so this factory
    // and DriverPresenterMembersInjector.injectMembers write the fields through the same code.
    DriverPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    DriverPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    DriverPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DriverPresenterMembersInjector.injectExtra(instance, extraProvider.get());
    return instance;
  }

  /**
   * Wrapping the providers calls none of them, so dependencies are resolved lazily, on each get.
   */
  public static DriverPresenterFactory create(
      Provider<ProfileModel> modelProvider,
      Provider<ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new DriverPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Constructor injection only: the error handler, application, image loader and app manager
   * fields are left as the constructor leaves them, and callers must set them separately if the
   * presenter needs them.
   */
  public static DriverPresenter newInstance(ProfileModel model, ProfileView view) {
    return new DriverPresenter(model, view);
  }
}
