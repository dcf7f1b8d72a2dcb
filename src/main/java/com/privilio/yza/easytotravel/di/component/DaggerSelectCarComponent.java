/*
 * Builds SelectCarFragment's presenter from three sources: a shared app component, a view handed
 * to the builder, and a SelectCarModel cached per component. The builder collects the view and app
 * component, build checks both, and the constructor runs initialize once to wire the provider
 * graph. inject then reads the presenter from a DoubleCheck provider, so every fragment injected
 * through one component receives the same presenter, and the model is likewise created only once
 * per component. The nested providers ask the app component again on every get() and throw
 * NullPointerException if it returns null.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.privilio.yza.easytotravel.mvp.model.SelectCarModel;
import com.privilio.yza.easytotravel.mvp.model.SelectCarModel_Factory;
import com.privilio.easytotravel.mvp.presenter.SelectCarPresenter;
import com.privilio.easytotravel.mvp.presenter.SelectCarPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects SelectCarFragment with its presenter. SelectCarModule only binds
 * VehicleContract.Model to SelectCarModel, so the model provider is used for that binding directly.
 */
public final class DaggerSelectCarComponent implements SelectCarComponent {
  /**
   * Only the DoubleCheck-wrapped model and presenter fields keep one instance for the component's
   * lifetime; the nested-provider fields cache nothing.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<SelectCarModel> selectCarModelProvider;
  /**
   * Holds the same object as selectCarModelProvider, typed as the contract Model.
   */
  private Provider<VehicleContract.Model> bindPresenterProvider;
  private Provider<VehicleContract.View2> viewProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<SelectCarPresenter> selectCarPresenterProvider;

  private DaggerSelectCarComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type because the Builder class is private; each call yields a fresh
   * builder and so a separate component.
   */
  public static SelectCarComponent.Builder builder() {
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
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.selectCarModelProvider =
        DoubleCheck.provider(
            SelectCarModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast reuses the cached model provider for the contract Model binding, so the
    // presenter gets the very SelectCarModel instance that provider caches; it compiles only
    // because of the unchecked suppression.
    this.bindPresenterProvider = (Provider) selectCarModelProvider;
    // Returns the stored view on every get(); build has already refused a missing view.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow the factory's parameter order: Model, View, error handler, application,
    // image loader, app manager.
    this.selectCarPresenterProvider =
        DoubleCheck.provider(
            SelectCarPresenterFactory.create(
                bindPresenterProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SelectCarFragment fragment) {
    injectSelectCarFragment(fragment);
  }

  private SelectCarFragment injectSelectCarFragment(SelectCarFragment instance) {
    // The first get() creates the presenter; later calls, including for another fragment, return
    // that same instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, selectCarPresenterProvider.get());
    return instance;
  }

  private static final class Builder implements SelectCarComponent.Builder {
    private VehicleContract.View2 view;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public Builder view(VehicleContract.View2 view) {
      // Null is refused with NullPointerException; a second call overwrites the view set before.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    /**
     * SelectCarFragment hands over the AppComponent it was given; the providers below use its
     * com.jess.arms.di.component.AppComponent accessors, whose types SelectCarPresenter's fields declare.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = (com.jess.arms.di.component.AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SelectCarComponent build() {
      // The view is checked before the app component, so when both are missing the message names
      // the view.
      if (view == null) {
        throw new IllegalStateException(VehicleContract.View2.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCarComponent(this);
    }
  }

  /**
   * Keeps no instance itself: every get() calls the app component again and throws
   * NullPointerException with the message below when that call returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by both the model factory and the presenter factory, each of which fetches the
   * application through this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory, and like the others it goes back to the app component on
   * each get().
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
