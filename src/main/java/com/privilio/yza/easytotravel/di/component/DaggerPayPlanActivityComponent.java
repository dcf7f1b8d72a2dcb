/*
 * Wires a PayPlanActivity to its PayPlanPresenter. A Builder requires a PayPlanModule and an
 * AppComponent. Providers adapting the AppComponent's services feed a cached PayPlanModel, which
 * the module maps to the PayPlanCompareContract.Model, while the module also yields the View2. The
 * presenter draws on both plus the error handler, Application, image loader and app manager.
 * inject(activity) fetches the presenter, creating it on first use, and stores it in the activity.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.PayPlanModule;
import com.privilio.yza.easytotravel.di.module.PayPlanModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.PayPlanViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.privilio.yza.easytotravel.mvp.model.PayPlanModel;
import com.privilio.yza.easytotravel.mvp.model.PayPlanModelFactory;
import com.privilio.easytotravel.mvp.presenter.PayPlanPresenter;
import com.privilio.easytotravel.mvp.presenter.PayPlanPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.PayPlanActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

/**
 * One instance caches one model, contract model, view and presenter, so every activity injected
 * through the same component gets the same presenter object.
 */
public final class DaggerPayPlanActivityComponent implements PayPlanComponent {
  /**
   * Delivers appComponent.repositoryManager() as an IRepositoryManager to the model factory only.
   */
  private AppManagerProvider appManagerProvider;
  private GsonProvider gsonProvider;
  /**
   * The same Application provider reaches both the model factory and the presenter factory.
   */
  private ApplicationProvider applicationProvider;
  private Provider<PayPlanModel> modelProvider;
  private Provider<PayPlanCompareContract.Model> iModelProvider;
  private Provider<PayPlanCompareContract.View2> iViewProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  /**
   * Delivers appComponent.appManager() as an AppManager to the presenter factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private Provider<PayPlanPresenter> presenterProvider;

  private DaggerPayPlanActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The factory calls read the provider fields as they are when called, so the assignments must
   * stay in this order. Moving the presenter line above iViewProvider would pass null for the view
   * and break the first injection.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps a single PayPlanModel per component after the first request.
    this.modelProvider =
        DoubleCheck.provider(PayPlanModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    // The module converts the cached PayPlanModel into the contract Model; this result is cached
    // too.
    this.iModelProvider = DoubleCheck.provider(PayPlanModuleModelFactory.create(builder.module, modelProvider));
    this.iViewProvider = DoubleCheck.provider(PayPlanViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Argument order matches the presenter factory: contract model, view, error handler,
    // Application, image loader, app manager.
    this.presenterProvider = DoubleCheck.provider(PayPlanPresenterFactory.create(iModelProvider, iViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
  }

  @Override
  public void inject(PayPlanActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenterProvider.get() constructs the presenter and its dependencies; later calls
   * return the same object, which is then set on the activity through
   * BaseActivity_MembersInjector.
   */
  private PayPlanActivity injectActivity(PayPlanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both payPlanModule and appComponent must be called with non-null values before build(). Null
   * arguments throw NullPointerException immediately, and omissions surface as
   * IllegalStateException from build().
   */
  public static final class Builder {
    private PayPlanModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    public PayPlanComponent build() {
      // The module is checked first, so with both inputs unset the exception names PayPlanModule.
      if (module == null) {
        throw new IllegalStateException(
            PayPlanModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayPlanActivityComponent(this);
    }

    public Builder payPlanModule(PayPlanModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges appComponent.application() to Provider; the other nested providers repeat this shape
   * for the remaining services.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    /**
     * Not cached: appComponent.application() is called on every get(), and a null result throws
     * NullPointerException with the message below.
     */
    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns repositoryManager() as IRepositoryManager, throwing NullPointerException if the
   * AppComponent returns null.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideAppManager();
    }

    public IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the AppComponent's ImageLoader to the presenter, fetching it on each get().
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appManager() as AppManager, throwing NullPointerException if the AppComponent returns
   * null.
   */
  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideRepositoryManager();
    }

    public AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
