/*
 * Builds the object graph for SupplierAccountActivity from an AppComponent and a
 * SupplierAccountContract.View object supplied directly. The builder is reached through the
 * SupplierAccountComponent.Builder interface; build() validates both inputs and the constructor
 * runs initialize once. Three AppComponent-backed providers feed a cached SupplierAccountModel,
 * which goes straight into the presenter factory with no module adapter in between, together with
 * the view object and three more AppComponent providers. inject sets the activity's presenter from
 * a cached provider, so every injection through one component receives the same presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract;
import com.privilio.yza.easytotravel.mvp.model.SupplierAccountModel;
import com.privilio.yza.easytotravel.mvp.model.SupplierAccountModelFactory;
import com.privilio.easytotravel.mvp.presenter.SupplierAccountPresenter;
import com.privilio.easytotravel.mvp.presenter.SupplierAccountPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierAccountActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the supplier-account screen on top of an AppComponent instance. Unlike a module-based component,
 * the view object is handed straight to the builder.
 */
public final class DaggerSupplierAccountComponent implements SupplierAccountComponent {
  /**
   * Despite its name, wraps appComponent.repositoryManager(); it is the model factory's first
   * argument.
   */
  private Provider_appManager appManagerProvider;

  private Provider_gson gsonProvider;

  private Provider_application applicationProvider;

  /**
   * Cached concrete model, handed to the presenter factory directly because no module adapts it.
   */
  private Provider<SupplierAccountModel> supplierAccountModelProvider;

  /**
   * Returns the exact view object given to the builder on every get().
   */
  private Provider<SupplierAccountContract.View> viewProvider;

  private Provider_rxErrorHandler rxErrorHandlerProvider;

  private Provider_imageLoader imageLoaderProvider;

  /**
   * Yields the AppManager from appComponent.appManager(); the presenter factory takes it last.
   */
  private Provider_repositoryManager repositoryManagerProvider;

  private Provider<SupplierAccountPresenter> supplierAccountPresenter;

  private DaggerSupplierAccountComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type. Builder is private, so outside callers can set values only through
   * view and appComponent.
   */
  public static SupplierAccountComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed on, since factories keep the references given at
   * create time and a later assignment would not reach them.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new Provider_appManager(builder.appComponent);
    this.gsonProvider = new Provider_gson(builder.appComponent);
    this.applicationProvider = new Provider_application(builder.appComponent);
    this.supplierAccountModelProvider =
        DoubleCheck.provider(
            SupplierAccountModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory turns the builder's view object into a provider of that one instance, so no
    // DoubleCheck caching is added.
    this.viewProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new Provider_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new Provider_imageLoader(builder.appComponent);
    this.repositoryManagerProvider = new Provider_repositoryManager(builder.appComponent);
    // Presenter receives the model provider, the view instance and four AppComponent-backed
    // providers in factory parameter order; DoubleCheck makes the first get() build it and later
    // calls reuse it.
    this.supplierAccountPresenter =
        DoubleCheck.provider(
            SupplierAccountPresenterFactory.create(
                (Provider) supplierAccountModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(SupplierAccountActivity activity) {
    injectSupplierAccountActivity(activity);
  }

  private SupplierAccountActivity injectSupplierAccountActivity(SupplierAccountActivity instance) {
    // First injection builds the presenter and, through it, the cached model; a null from an
    // AppComponent accessor throws NullPointerException here.
    BaseActivity_MembersInjector.injectMPresenter(instance, supplierAccountPresenter.get());
    return instance;
  }

  /**
   * Interface methods view and appComponent delegate to withModule and withAppComponent, which do
   * the null check and store the value.
   */
  private static final class Builder implements SupplierAccountComponent.Builder {
    private SupplierAccountContract.View module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    @Override
    public SupplierAccountComponent build() {
      // appComponent is checked before module here, so when neither is set the message names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            SupplierAccountContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierAccountComponent(this);
    }

    @Override
    public SupplierAccountComponent.Builder view(SupplierAccountContract.View module) {
      return withModule(module);
    }

    public Builder withModule(SupplierAccountContract.View module) {
      // Null is refused when passed, so a missing view at build time means view() was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SupplierAccountComponent.Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    public Builder withAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper forwards get() to AppComponent every time, caching nothing.
   */
  private static class Provider_repositoryManager implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null result throws NullPointerException with this message instead of being passed on.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_imageLoader
      implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_imageLoader(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_rxErrorHandler(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_application implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_application(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_gson implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_gson(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns IRepositoryManager from repositoryManager(), whatever the class name suggests.
   */
  private static class Provider_appManager implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_appManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
