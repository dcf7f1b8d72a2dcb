/*
 * Builds the object graph for SupplierSchemeActivity from an AppComponent and a
 * SupplierCarPlanContract.View2 object passed in directly. build() requires both values and the
 * constructor runs initialize once. AppComponent-backed providers feed a cached
 * SupplierSchemeModel, which the presenter factory receives alongside the view object and further
 * AppComponent providers; no module sits between model and presenter. inject sets the activity's
 * presenter from a cached provider, so all injections through one component share one presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.model.SupplierSchemeModel;
import com.privilio.yza.easytotravel.mvp.model.SupplierSchemeModelFactory;
import com.privilio.easytotravel.mvp.presenter.SupplierSchemePresenter;
import com.privilio.easytotravel.mvp.presenter.SupplierSchemePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.google.gson.Gson;

/**
 * Wires the supplier-scheme screen on top of an AppComponent instance. The view is a
 * SupplierCarPlanContract.View2 object supplied directly to the builder.
 */
public final class DaggerSupplierSchemeComponent implements SupplierSchemeComponent {
  /**
   * Despite its name, wraps appComponent.repositoryManager(); the model factory takes it first.
   */
  private Provider_appManager appManagerProvider;

  private Provider_gson gsonProvider;

  private Provider_application applicationProvider;

  /**
   * Cached concrete model, passed to the presenter factory without an adapter.
   */
  private Provider<SupplierSchemeModel> supplierSchemeModelProvider;

  /**
   * Always returns the single View2 object handed to the builder.
   */
  private Provider<SupplierCarPlanContract.View2> viewProvider;

  private Provider_rxErrorHandler rxErrorHandlerProvider;

  private Provider_imageLoader imageLoaderProvider;

  /**
   * Yields the AppManager from appComponent.appManager(); it is the presenter factory's last
   * argument.
   */
  private Provider_repositoryManager repositoryManagerProvider;

  private Provider<SupplierSchemePresenter> supplierSchemePresenter;

  private DaggerSupplierSchemeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes only the interface type. Because Builder is private, configuration from outside goes
   * through activity and configure.
   */
  public static SupplierSchemeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because factories hold the references passed to
   * create; using a field before its assignment would pass null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new Provider_appManager(builder.appComponent);
    this.gsonProvider = new Provider_gson(builder.appComponent);
    this.applicationProvider = new Provider_application(builder.appComponent);
    this.supplierSchemeModelProvider =
        DoubleCheck.provider(
            SupplierSchemeModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The builder's View2 object becomes a provider of that one instance, so it needs no
    // DoubleCheck.
    this.viewProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new Provider_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new Provider_imageLoader(builder.appComponent);
    this.repositoryManagerProvider = new Provider_repositoryManager(builder.appComponent);
    // First get() builds the presenter from the model, view and four AppComponent-backed
    // providers; DoubleCheck returns that object afterwards.
    this.supplierSchemePresenter =
        DoubleCheck.provider(
            SupplierSchemePresenterFactory.create(
                (Provider) supplierSchemeModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(SupplierSchemeActivity activity) {
    injectSupplierSchemeActivity(activity);
  }

  private SupplierSchemeActivity injectSupplierSchemeActivity(SupplierSchemeActivity instance) {
    // First injection builds the presenter and the model behind it; a null from AppComponent
    // throws NullPointerException here.
    BaseActivity_MembersInjector.injectMPresenter(instance, supplierSchemePresenter.get());
    return instance;
  }

  /**
   * activity and configure delegate to withModule and withAppComponent, which null-check and store
   * the value.
   */
  private static final class Builder implements SupplierSchemeComponent.Builder {
    private SupplierCarPlanContract.View2 module;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public SupplierSchemeComponent build() {
      // appComponent is checked first, so with both values missing the error names AppComponent rather than
      // the view type.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            SupplierCarPlanContract.View2.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierSchemeComponent(this);
    }

    @Override
    public SupplierSchemeComponent.Builder activity(SupplierCarPlanContract.View2 module) {
      return withModule(module);
    }

    public Builder withModule(SupplierCarPlanContract.View2 module) {
      // Null is rejected on the spot, so build() only fails for a view that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SupplierSchemeComponent.Builder configure(AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper calls AppComponent on every get() and caches nothing.
   */
  private static class Provider_repositoryManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    Provider_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null result becomes NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    Provider_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    Provider_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_application implements Provider<Application> {
    private final AppComponent appComponent;

    Provider_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    Provider_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns IRepositoryManager from repositoryManager(), whatever the class name suggests.
   */
  private static class Provider_appManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    Provider_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
