/*
 * Builds the object graph for StockOutActivity: a Builder collects a StockOutModule and an
 * AppComponent, the constructor runs initialize once to create every provider, and inject hands
 * the activity its presenter. Values flow from AppComponent accessors through small wrapper
 * providers into the concrete model factory, then through the module into the contract-typed model
 * and view, and finally into the presenter factory with the error handler, application, image
 * loader and AppManager providers. The model, its module adapter, the view and the presenter are
 * cached per component instance, so repeated inject calls on one component share a single
 * presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.privilio.yza.easytotravel.di.module.StockOutModelFactory;
import com.privilio.yza.easytotravel.di.module.StockOutModule;
import com.privilio.yza.easytotravel.di.module.StockOutViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;
import com.privilio.yza.easytotravel.mvp.model.StockOutModel;
import com.privilio.easytotravel.mvp.presenter.StockOutPresenter;
import com.privilio.easytotravel.mvp.presenter.StockOutPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.StockOutActivity;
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
 * Wires the stock-out screen's objects on top of an AppComponent instance. Providers wrapped in DoubleCheck
 * create one instance per component and reuse it. The Provider_ classes call AppComponent again on every
 * get().
 */
public final class DaggerStockOutComponent implements StockOutComponent {
  /**
   * Despite its name, this wraps appComponent.repositoryManager() and is given to the concrete
   * model factory as its first argument.
   */
  private Provider_appManager appManagerProvider;

  private Provider_gson gsonProvider;

  private Provider_application applicationProvider;

  /**
   * Cached concrete model; the module's factory below turns it into the OutStateContract.Model the
   * presenter expects.
   */
  private Provider<StockOutModel> stockOutModelProvider;

  private Provider<OutStateContract.Model> modelProvider;

  private Provider<OutStateContract.View> viewProvider;

  private Provider_rxErrorHandler rxErrorHandlerProvider;

  private Provider_imageLoader imageLoaderProvider;

  /**
   * Yields the AppManager from appComponent.appManager(), not the repository manager; the
   * presenter factory takes it as its last argument.
   */
  private Provider_repositoryManager repositoryManagerProvider;

  private Provider<StockOutPresenter> stockOutPresenter;

  private DaggerStockOutComponent(Builder builder) {
    // Only provider objects are made here; the model, view and presenter themselves are not built
    // until the first get() call on them.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the provider references it is given at create
   * time, so a provider read before its own assignment would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new Provider_appManager(builder.appComponent);
    this.gsonProvider = new Provider_gson(builder.appComponent);
    this.applicationProvider = new Provider_application(builder.appComponent);
    // Fully qualified because a different StockOutModelFactory from di.module is imported; this
    // one builds the concrete model from the three AppComponent-backed providers.
    this.stockOutModelProvider =
        DoubleCheck.provider(
            com.privilio.yza.easytotravel.mvp.model.StockOutModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module adapts the cached StockOutModel to OutStateContract.Model, and DoubleCheck keeps
    // that adapted object for the component's lifetime.
    this.modelProvider =
        DoubleCheck.provider(StockOutModelFactory.create(builder.module, stockOutModelProvider));
    this.viewProvider = DoubleCheck.provider(StockOutViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new Provider_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new Provider_imageLoader(builder.appComponent);
    this.repositoryManagerProvider = new Provider_repositoryManager(builder.appComponent);
    // DoubleCheck makes the first get() build the presenter and every later call return that same
    // object.
    this.stockOutPresenter =
        DoubleCheck.provider(
            StockOutPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(StockOutActivity activity) {
    injectStockOutActivity(activity);
  }

  private StockOutActivity injectStockOutActivity(StockOutActivity instance) {
    // On first injection this get() triggers the whole chain (presenter, module model and view,
    // concrete model); a null from any AppComponent accessor surfaces here as a
    // NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, stockOutPresenter.get());
    return instance;
  }

  /**
   * Both values are required; build() checks the module first, so with neither set the error names
   * StockOutModule.
   */
  public static final class Builder {
    private StockOutModule module;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    public StockOutComponent build() {
      if (module == null) {
        throw new IllegalStateException(StockOutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStockOutComponent(this);
    }

    public Builder stockOutModule(StockOutModule module) {
      // Null is rejected as soon as it is passed, so build()'s checks only catch values that were
      // never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * StockOutActivity hands over the AppComponent it was given; the providers below use its
     * com.jess.arms.di.component.AppComponent accessors, whose types StockOutPresenter's fields declare.
     */
    public Builder configure(AppComponent appComponent) {
      // The cast is to the same AppComponent type that is imported, and the null check runs before
      // it.
      this.appComponent = (com.jess.arms.di.component.AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper holds the AppComponent and forwards every get() without caching, so callers see
   * whatever AppComponent returns at that moment.
   */
  private static class Provider_repositoryManager implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    Provider_repositoryManager(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from AppComponent throws NullPointerException with this message instead of being
      // handed on.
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
