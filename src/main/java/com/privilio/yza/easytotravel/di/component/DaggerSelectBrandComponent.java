/*
 * Supplies the SelectBrandActivity with its presenter, built from an application-wide AppComponent
 * and a CarInfoContract.View2 instance handed to the builder. The builder is reachable only
 * through the SelectBrandComponent.Builder interface, and build requires both values before the
 * constructor runs initialize. initialize creates adapters over AppComponent, a cached
 * SelectBrandModel built from three of those adapters, an instance provider for the supplied view,
 * and a cached presenter that combines the model, the view and the remaining adapters. With the
 * presenter provider DoubleCheck-wrapped, the first inject builds it and later injects on the same
 * component reuse it.
 */
package com.privilio.yza.easytotravel.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.privilio.yza.easytotravel.mvp.model.SelectBrandModel;
import com.privilio.yza.easytotravel.mvp.model.SelectBrandModelFactory;
import com.privilio.easytotravel.mvp.presenter.SelectBrandPresenter;
import com.privilio.easytotravel.mvp.presenter.SelectBrandPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.SelectBrandActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSelectBrandComponent implements SelectBrandComponent {
  private Provider<SelectBrandModel> selectBrandModelProvider;

  private Provider<CarInfoContract.View2> selectBrandView;

  private Provider<SelectBrandPresenter> selectBrandPresenterProvider;

  /**
   * Each adapter field below keeps only the AppComponent reference, queries it on every get, and
   * throws NullPointerException when it returns null.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private DaggerSelectBrandComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns the interface type, so callers set values through view and
   * appComponent.
   */
  public static SelectBrandComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These must be created before the model and presenter factories receive them; set later,
    // those factories would get null providers.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // The model is created on the first get and then cached; it goes to the presenter directly,
    // with no module converting it.
    this.selectBrandModelProvider =
        DoubleCheck.provider(SelectBrandModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Always returns the exact view object passed to the builder, which build has already checked
    // is non-null.
    this.selectBrandView = InstanceFactory.create(builder.selectBrandView);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Set last because it depends on every provider above; the first get builds the model and then
    // the presenter, and later gets reuse both.
    this.selectBrandPresenterProvider =
        DoubleCheck.provider(SelectBrandPresenterFactory.create((Provider) selectBrandModelProvider, selectBrandView, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, errorHandlerProvider));
  }

  @Override
  public void inject(SelectBrandActivity selectBrandActivity) {
    injectSelectBrandActivity(selectBrandActivity);
  }

  /**
   * Requesting the presenter here builds it on the first injection; the base-activity injector
   * stores it in the activity's presenter field.
   */
  private SelectBrandActivity injectSelectBrandActivity(SelectBrandActivity selectBrandActivity) {
    BaseActivity_MembersInjector.injectMPresenter(selectBrandActivity, selectBrandPresenterProvider.get());

    return selectBrandActivity;
  }

  /**
   * Private, and created only through builder(); the implicit constructor leaves both fields null
   * until the setters run.
   */
  private static final class Builder implements SelectBrandComponent.Builder {
    private CarInfoContract.View2 selectBrandView;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public SelectBrandComponent.Builder view(CarInfoContract.View2 selectBrandView) {
      return setSelectBrandView(selectBrandView);
    }

    @Override
    public SelectBrandComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    /**
     * appComponent is validated before the view, so if neither was supplied the exception names
     * AppComponent.
     */
    @Override
    public SelectBrandComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      if (selectBrandView == null) {
        throw new IllegalStateException(CarInfoContract.View2.class.getCanonicalName() + " must be set");
      }

      return new DaggerSelectBrandComponent(this);
    }

    /**
     * view and appComponent route here, and a null argument fails at once with NullPointerException.
     */
    public Builder setSelectBrandView(CarInfoContract.View2 selectBrandView) {
      this.selectBrandView = checkNotNull(selectBrandView);
      return this;
    }

    /**
     * Target of appComponent(...); a null value fails here rather than at build.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.repositoryManager() for the model factory without caching the result.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager() as the presenter factory's final
   * argument.
   */
  private static class ErrorHandlerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
