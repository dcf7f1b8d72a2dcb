/*
 * Creates CarConfigActivity's presenter and injects it. The Builder takes a CarConfigModule and
 * the framework app component, and build() refuses to proceed without either. initialize then lays
 * out a provider chain from framework services through the model and module bindings up to the
 * presenter. DoubleCheck wraps the model, the module's model and view bindings and the presenter,
 * so each is made at most once per component instance. Framework services are fetched fresh
 * through wrapper providers whenever a factory asks.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.easytotravel.mvp.presenter.CarConfigPresenter;
import com.privilio.easytotravel.mvp.presenter.CarConfigPresenterFactory;
import com.privilio.yza.easytotravel.di.module.CarConfigModule;
import com.privilio.yza.easytotravel.di.module.CarConfigModule_ProvideCarConfigModelFactory;
import com.privilio.yza.easytotravel.di.module.CarConfigModule_ProvideCarConfigViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.privilio.yza.easytotravel.mvp.model.CarConfigModel;
import com.privilio.yza.easytotravel.mvp.model.CarConfigModel_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarConfigActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires CarConfigActivity's presenter from one CarConfigModule and the app-level component. Each
 * instance owns one cached presenter, model and view binding.
 */
public final class CarConfigComponent implements CarConfigActivityComponent {
  /**
   * The wrappers hold only the app component reference; no service is fetched while initialize
   * runs.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * CarConfigModel cached per instance and passed into the module's model factory below.
   */
  private Provider<CarConfigModel> carConfigModelProvider;

  /**
   * The ConfigGroupContract model binding, produced by CarConfigModule from the cached
   * CarConfigModel.
   */
  private Provider<ConfigGroupContract.ConfigGroupModel> modelProvider;

  /**
   * The view binding comes from CarConfigModule with no other input.
   */
  private Provider<ConfigGroupContract.ConfigGroupView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Handed to the activity on each inject; cached, so repeat injections with the same component
   * share one presenter.
   */
  private Provider<CarConfigPresenter> carConfigPresenterProvider;

  private CarConfigComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers must set carConfigModule and appComponent before build(); neither has a default.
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
    // applicationProvider is used twice, by the model factory and by the presenter factory.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.carConfigModelProvider =
        DoubleCheck.provider(
            CarConfigModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            CarConfigModule_ProvideCarConfigModelFactory.create(builder.carConfigModule, carConfigModelProvider));
    this.viewProvider =
        DoubleCheck.provider(CarConfigModule_ProvideCarConfigViewFactory.create(builder.carConfigModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The presenter factory receives the module's interface bindings, not CarConfigModel itself.
    // The first get() builds the whole chain, and that is when the app component is first queried.
    this.carConfigPresenterProvider =
        DoubleCheck.provider(
            CarConfigPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CarConfigActivity activity) {
    injectCarConfigActivity(activity);
  }

  private CarConfigActivity injectCarConfigActivity(CarConfigActivity instance) {
    // The presenter is fetched at inject time, so a failure anywhere in the chain, such as a null
    // service from the app component, surfaces here.
    BaseActivity_MembersInjector.injectMPresenter(instance, carConfigPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CarConfigModule carConfigModule;

    /**
     * The framework's AppComponent, imported directly since this class has a different name.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type; the null checks put the missing part's canonical class name in
     * the exception.
     */
    public CarConfigActivityComponent build() {
      if (carConfigModule == null) {
        throw new IllegalStateException(CarConfigModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CarConfigComponent(this);
    }

    public Builder carConfigModule(CarConfigModule carConfigModule) {
      // A null module fails here, before build() is reached.
      this.carConfigModule = Preconditions.checkNotNull(carConfigModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper's get() calls one framework getter and rejects a null result with a
   * NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Like the others, asks the framework component again on each call.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
