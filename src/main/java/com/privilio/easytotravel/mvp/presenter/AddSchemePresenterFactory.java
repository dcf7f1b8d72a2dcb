/*
 * Builds AddSchemePresenter objects for Dagger. Each presenter is constructed from a model and a
 * view, and then four more fields are set through the static methods of
 * AddSchemePresenterMembersInjector. get and createPresenter both end in
 * createPresenterWithInjection, which reads each of the six stored providers once per presenter.
 * newPresenter only runs the constructor and sets none of the four fields.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import javax.inject.Provider;

import com.privilio.yza.easytotravel.mvp.contract.AddSchemeContract;
import com.privilio.yza.easytotravel.mvp.contract.EmptyContractC;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state besides its providers. Every get() builds a new presenter instead of returning a
 * cached one.
 */
public final class AddSchemePresenterFactory implements Factory<AddSchemePresenter> {
  private final Provider<AddSchemeContract.Model> model;

  private final Provider<EmptyContractC.View2> view;

  private final Provider<RxErrorHandler> rxErrorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  public AddSchemePresenterFactory(Provider<AddSchemeContract.Model> model,
      Provider<EmptyContractC.View2> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.rxErrorHandler = rxErrorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public AddSchemePresenter get() {
    return createPresenter();
  }

  /**
   * Passes this factory's own providers to the static builder.
   */
  public AddSchemePresenter createPresenter() {
    return createPresenterWithInjection(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  public static AddSchemePresenterFactory create(Provider<AddSchemeContract.Model> model,
      Provider<EmptyContractC.View2> view, Provider<RxErrorHandler> rxErrorHandler,
      Provider<Application> application, Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new AddSchemePresenterFactory(model, view, rxErrorHandler, application, imageLoader, appManager);
  }

  /**
   * This path leaves the four injected fields as the constructor left them. The caller must set
   * them afterwards, for example through AddSchemePresenterMembersInjector.injectMembers.
   */
  public static AddSchemePresenter newPresenter(AddSchemeContract.Model model, AddSchemeContract.View view) {
    return new AddSchemePresenter(model, view);
  }

  public static AddSchemePresenter createPresenterWithInjection(
      Provider<AddSchemeContract.Model> model, Provider<EmptyContractC.View2> view,
      Provider<RxErrorHandler> rxErrorHandler, Provider<Application> application,
      Provider<ImageLoader> imageLoader, Provider<AppManager> appManager) {
    // The model and view are fetched first and go into the constructor. The other four fields are
    // assigned only after it returns, so code in the constructor cannot read them.
    AddSchemePresenter addSchemePresenter = new AddSchemePresenter(model.get(), view.get());
    AddSchemePresenterMembersInjector.injectRxErrorHandler(addSchemePresenter, rxErrorHandler.get());
    AddSchemePresenterMembersInjector.injectApplication(addSchemePresenter, application.get());
    AddSchemePresenterMembersInjector.injectImageLoader(addSchemePresenter, imageLoader.get());
    AddSchemePresenterMembersInjector.injectAppManager(addSchemePresenter, appManager.get());
    // If any get() above throws, the partly wired presenter is never returned.
    return addSchemePresenter;
  }
}
