/*
 * Builds a fully wired SignContractPresenter, constructed from a ContractListContract model and a
 * ContractListContract.View2 view. The six providers supplied to create or the constructor are
 * held, and get forwards them to provideInstance. provideInstance constructs the presenter with
 * the model and view pulled from the first two providers. It then assigns the error handler,
 * application, image loader and app manager through SignContractPresenterMembersInjector's static
 * setters, in that order. newInstance runs the constructor alone, so a presenter it returns has
 * none of those four fields set by this code.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignContractPresenterFactory implements Factory<SignContractPresenter> {
  private final Provider<ContractListContract.Model> modelProvider;
  private final Provider<ContractListContract.View2> rootViewProvider;
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public SignContractPresenterFactory(
      Provider<ContractListContract.Model> modelProvider,
      Provider<ContractListContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SignContractPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static SignContractPresenter provideInstance(
      Provider<ContractListContract.Model> modelProvider,
      Provider<ContractListContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is read before the view
    // provider. The member fields are assigned only once the constructor has returned, so the
    // constructor cannot depend on them having been set here.
    SignContractPresenter instance =
        new SignContractPresenter(modelProvider.get(), rootViewProvider.get());
    SignContractPresenterMembersInjector.setRxErrorHandler(
        instance, rxErrorHandlerProvider.get());
    SignContractPresenterMembersInjector.setApplication(
        instance, applicationProvider.get());
    SignContractPresenterMembersInjector.setImageLoader(
        instance, imageLoaderProvider.get());
    SignContractPresenterMembersInjector.setAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static SignContractPresenterFactory create(
      Provider<ContractListContract.Model> modelProvider,
      Provider<ContractListContract.View2> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SignContractPresenterFactory(
        modelProvider,
        rootViewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * A caller taking this route still has to set the error handler, application, image loader and
   * app manager, for example via injectMembers or the static setters of
   * SignContractPresenterMembersInjector.
   */
  public static SignContractPresenter newInstance(
      ContractListContract.Model model, ContractListContract.View2 rootView) {
    return new SignContractPresenter(model, rootView);
  }
}
