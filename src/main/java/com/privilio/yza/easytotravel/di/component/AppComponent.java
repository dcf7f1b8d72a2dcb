/*
 * Builds the object graph that gives CarFragment its presenter. The Builder collects a CarModule
 * and the framework's app component, build() rejects either one missing, and the constructor wires
 * every provider once. Framework services are reached through small wrapper providers that call
 * the app component on each get(). The model, the module's model and view bindings and the
 * presenter are wrapped in DoubleCheck, so each is created once per component instance. inject()
 * then places the cached presenter into the fragment.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.easytotravel.mvp.presenter.CarPresenter;
import com.privilio.easytotravel.mvp.presenter.CarPresenter_Factory;
import com.privilio.yza.easytotravel.di.module.CarModule;
import com.privilio.yza.easytotravel.di.module.CarModule_ProvideCarModelFactory;
import com.privilio.yza.easytotravel.di.module.CarModule_ProvideCarViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;
import com.privilio.yza.easytotravel.mvp.model.CarModel;
import com.privilio.yza.easytotravel.mvp.model.CarModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.CarFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects CarFragment with its presenter, from one CarModule and the
 * app-level component. Each instance owns one cached model, view binding and presenter.
 */
public final class AppComponent implements CarComponent {
  /**
   * The wrapper fields only hold the app component; nothing is fetched from it until a factory
   * asks.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Holds one CarModel per component; the module's model binding below is built from it.
   */
  private Provider<CarModel> carModelProvider;

  private Provider<ServiceContract.ServiceModel> modelProvider;

  /**
   * Comes from CarModule alone, with no app-component input.
   */
  private Provider<ServiceContract.ServiceView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so every inject call on this instance hands out the same presenter.
   */
  private Provider<CarPresenter> carPresenterProvider;

  private AppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set both carModule and appComponent on the returned Builder, then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory below is given fields assigned above it, and a later field would
   * still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() create the model; later calls return that same object.
    this.carModelProvider =
        DoubleCheck.provider(
            CarModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(CarModule_ProvideCarModelFactory.create(builder.carModule, carModelProvider));
    this.viewProvider = DoubleCheck.provider(CarModule_ProvideCarViewFactory.create(builder.carModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Nothing in the chain is created until the first inject. That call builds the presenter, and
    // with it the model, querying the app component for each service it needs.
    this.carPresenterProvider =
        DoubleCheck.provider(
            CarPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CarFragment fragment) {
    injectCarFragment(fragment);
  }

  private CarFragment injectCarFragment(CarFragment instance) {
    // Sets the fragment's presenter field. A second fragment injected by this same component would
    // receive the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, carPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CarModule carModule;

    /**
     * Written with its full name because this class is itself called AppComponent and would shadow
     * the framework type.
     */
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run here as well as in the setters, so a builder with either part never set
     * fails at build time with that type's name in the message.
     */
    public CarComponent build() {
      if (carModule == null) {
        throw new IllegalStateException(CarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    public Builder carModule(CarModule carModule) {
      // A null module is rejected at once with a NullPointerException from Preconditions.
      this.carModule = Preconditions.checkNotNull(carModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper below forwards get() to one getter of the framework component and throws if that
   * getter returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // Queried on every get(); any caching is left to the framework component.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
