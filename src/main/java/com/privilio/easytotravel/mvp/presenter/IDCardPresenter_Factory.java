package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract.IdentifyModel;
import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract.IdentifyView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This class is a Factory to instantiate IDCardPresenter.
 *
 */
public final class IDCardPresenter_Factory implements Factory<IDCardPresenter> {
  /**
   * Providers are kept so that each get() resolves its dependencies anew. The constructor calls
   * none of them.
   */
  private final Provider<IdentifyModel> modelProvider;

  private final Provider<IdentifyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> extraProvider;

  public IDCardPresenter_Factory(
      Provider<IdentifyModel> modelProvider,
      Provider<IdentifyView> viewProvider,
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
   * Each call constructs a separate IDCardPresenter. No result is remembered.
   */
  @Override
  public IDCardPresenter get() {
    return provideInstance(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * The constructor receives model and view. errorHandler, application, imageLoader and appManager
   * are set only after it returns, so it must not read them. If a provider throws, the instance is
   * abandoned.
   */
  public static IDCardPresenter provideInstance(
      Provider<IdentifyModel> modelProvider,
      Provider<IdentifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    IDCardPresenter instance = new IDCardPresenter(modelProvider.get(), viewProvider.get());
    IDCardPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    IDCardPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    IDCardPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    IDCardPresenterMembersInjector.injectExtra(instance, extraProvider.get());
    return instance;
  }

  /**
   * Same as the constructor. The providers stay uncalled until get().
   */
  public static IDCardPresenter_Factory create(
      Provider<IdentifyModel> modelProvider,
      Provider<IdentifyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> extraProvider) {
    return new IDCardPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, extraProvider);
  }

  /**
   * Only model and view are supplied. The four injected fields are left unset by this method.
   */
  public static IDCardPresenter newInstance(IdentifyModel model, IdentifyView view) {
    return new IDCardPresenter(model, view);
  }
}
