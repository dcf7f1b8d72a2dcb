/*
 * Builds a CityLocatePresenter and injects it into CityLocateActivity. Builder takes a
 * CityLocateModule and an AppComponent, and build() rejects either one if missing. initialize()
 * links six wrappers over appComponent, a cached CityLocateModel, the module's cached contract
 * model and view, and a cached presenter made through CityLocatePresenterFactory.newFactory. The
 * first inject() pulls the whole chain through the presenter provider's get(), and later injects
 * on the same component reuse that presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.easytotravel.mvp.presenter.CityLocatePresenter;
import com.privilio.easytotravel.mvp.presenter.CityLocatePresenterFactory;
import com.privilio.yza.easytotravel.di.module.CityLocateModule;
import com.privilio.yza.easytotravel.di.module.CityLocateModule_ProvideCityLocateModelFactory;
import com.privilio.yza.easytotravel.di.module.CityLocateModule_ProvideCityLocateViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;
import com.privilio.yza.easytotravel.mvp.model.CityLocateModel;
import com.privilio.yza.easytotravel.mvp.model.CityLocateModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires CityLocateActivity's presenter from one CityLocateModule and the app-level component. Each
 * instance owns one cached presenter, model and view binding.
 */
public final class DaggerCityLocateComponent implements CityLocateComponent {
  /**
   * Reads the IRepositoryManager from appComponent.repositoryManager(); only the model factory
   * uses it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model; consumed only by the module's model factory.
   */
  private Provider<CityLocateModel> cityLocateModelProvider;

  /**
   * CityLocateContract.Model as the module provides it; it is the presenter's first argument.
   */
  private Provider<CityLocateContract.Model> modelProvider;

  /**
   * CityLocateContract.View from the module alone; it is the presenter's second argument.
   */
  private Provider<CityLocateContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Reads the AppManager from appComponent.appManager(); it is the presenter's last argument.
   */
  private AppManagerProvider appManagerProvider;

  /**
   * The only provider that inject() reads directly.
   */
  private Provider<CityLocatePresenter> cityLocatePresenterProvider;

  private DaggerCityLocateComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory below is given fields assigned above it, and a later field would
   * still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // Shared by the model and presenter factories, so both use what application() returns.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.cityLocateModelProvider =
        DoubleCheck.provider(
            CityLocateModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            CityLocateModule_ProvideCityLocateModelFactory.create(builder.cityLocateModule, cityLocateModelProvider));
    // Depends only on the module, with no appComponent input.
    this.viewProvider =
        DoubleCheck.provider(CityLocateModule_ProvideCityLocateViewFactory.create(builder.cityLocateModule));
    // These three wrappers serve only the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Uses newFactory rather than create; the argument order matches its parameters: contract
    // model, view, error handler, application, image loader, app manager.
    this.cityLocatePresenterProvider =
        DoubleCheck.provider(
            CityLocatePresenterFactory.newFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CityLocateActivity activity) {
    // The first call creates the chain, so a null from appComponent surfaces here as a
    // NullPointerException, not in build().
    injectCityLocateActivity(activity);
  }

  private CityLocateActivity injectCityLocateActivity(CityLocateActivity instance) {
    // Sets mPresenter through BaseActivity's members injector; the instance is returned only for
    // chaining.
    BaseActivity_MembersInjector.injectMPresenter(instance, cityLocatePresenterProvider.get());
    return instance;
  }

  /**
   * Setters chain, reject null with a NullPointerException, and replace any earlier value.
   */
  public static final class Builder {
    private CityLocateModule cityLocateModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public CityLocateComponent build() {
      // The module is checked first, so with neither set the message names only CityLocateModule.
      if (cityLocateModule == null) {
        throw new IllegalStateException(CityLocateModule.class.getCanonicalName() + " must be set");
      }
      // Example: module set but appComponent not set gives an IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both fields are non-null here, and initialize() relies on that.
      return new DaggerCityLocateComponent(this);
    }

    public Builder cityLocateModule(CityLocateModule cityLocateModule) {
      this.cityLocateModule = Preconditions.checkNotNull(cityLocateModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Every wrapper built in initialize() keeps this same AppComponent reference.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() calls repositoryManager() again, so any reuse comes from AppComponent.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      // A null return becomes a NullPointerException with this fixed message, which all six
      // wrappers share.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Both the model and the presenter obtain the Application through this call.
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Called only when the presenter is first built, since the presenter is cached.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
