/*
 * Creates BaoFuPayPagePresenter instances from a ReviewModel, a ReviewView and four framework
 * services. Construction takes the model and view. The error handler, Application, image loader
 * and AppManager are then written through BaoFuPayPagePresenterMembersInjector's static setters,
 * so this factory and the injector set the fields the same way. Only providers are stored; each
 * get() resolves all six again and returns a new presenter.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BaoFuPayPagePresenterFactory implements Factory<BaoFuPayPagePresenter> {
  private final Provider<ReviewContract.ReviewModel> model;
  private final Provider<ReviewContract.ReviewView> view;
  private final Provider<RxErrorHandler> errorHandler;
  private final Provider<Application> application;
  private final Provider<ImageLoader> imageLoader;
  private final Provider<AppManager> appManager;

  public BaoFuPayPagePresenterFactory(
      Provider<ReviewContract.ReviewModel> model,
      Provider<ReviewContract.ReviewView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
    this.application = application;
    this.imageLoader = imageLoader;
    this.appManager = appManager;
  }

  @Override
  public BaoFuPayPagePresenter get() {
    // Uses the static builder with this factory's stored providers. Nothing is memoised here, so
    // repeated calls never hand back the same presenter.
    return providePresenter(model, view, errorHandler, application, imageLoader, appManager);
  }

  public static BaoFuPayPagePresenter providePresenter(
      Provider<ReviewContract.ReviewModel> modelProvider,
      Provider<ReviewContract.ReviewView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Field injection can only start once the object exists, so the constructor sees none of the
    // four framework fields yet. Moving logic that needs them into the constructor would find them
    // unassigned.
    BaoFuPayPagePresenter instance =
        new BaoFuPayPagePresenter(modelProvider.get(), viewProvider.get());
    BaoFuPayPagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaoFuPayPagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BaoFuPayPagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaoFuPayPagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BaoFuPayPagePresenterFactory create(
      Provider<ReviewContract.ReviewModel> model,
      Provider<ReviewContract.ReviewView> view,
      Provider<RxErrorHandler> errorHandler,
      Provider<Application> application,
      Provider<ImageLoader> imageLoader,
      Provider<AppManager> appManager) {
    return new BaoFuPayPagePresenterFactory(model, view, errorHandler, application, imageLoader, appManager);
  }

  /**
   * A plain constructor call: the four framework fields stay as the constructor leaves them. The
   * caller must set them before the presenter uses them.
   */
  public static BaoFuPayPagePresenter newPresenter(
      ReviewContract.ReviewModel model, ReviewContract.ReviewView view) {
    return new BaoFuPayPagePresenter(model, view);
  }
}
