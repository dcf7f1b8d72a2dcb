/*
 * Assembles the SmartStockOutPresenter for SmartStockOutActivity from a SmartStockOutModule and an
 * AppComponent, and the Builder must receive both before build() returns. initialize creates
 * forwarding providers over the AppComponent and feeds them into DoubleCheck-wrapped providers for
 * SmartStockOutModel, the contract model, the view and the presenter. inject asks for the
 * presenter, which resolves the model and view behind it the first time, then hands it to the
 * activity through BaseActivity_MembersInjector. All cached objects belong to this one component
 * instance, and a new component builds new ones.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.easytotravel.mvp.presenter.SmartStockOutPresenter;
import com.privilio.easytotravel.mvp.presenter.SmartStockOutPresenterFactory;
import com.privilio.yza.easytotravel.di.module.SmartStockOutModelFactory;
import com.privilio.yza.easytotravel.di.module.SmartStockOutModule;
import com.privilio.yza.easytotravel.di.module.SmartStockOutViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;
import com.privilio.yza.easytotravel.mvp.model.SmartStockOutModel;
import com.privilio.yza.easytotravel.mvp.model.SmartStockOutModel_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.SmartStockOutActivity;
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
 * Wires SmartStockOutActivity's presenter from one SmartStockOutModule and the app-level component.
 * SmartStockOutActivity hands over the AppComponent it was given; the providers use its
 * com.jess.arms.di.component.AppComponent accessors, whose types SmartStockOutPresenter's fields declare.
 */
public final class DaggerSmartStockOutComponent implements SmartStockOutComponent {
  /**
   * Calls repositoryManager() on the AppComponent at every get(), with no cache of its own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck wrapping gives one SmartStockOutModel per component instance.
   */
  private Provider<SmartStockOutModel> smartStockOutModelProvider;

  /**
   * SmartStockOutContract.Model built by smartStockOutModule from the cached SmartStockOutModel.
   */
  private Provider<SmartStockOutContract.Model> modelProvider;

  /**
   * Uses SmartStockOutContract.View, where the ShowTag and SignContract components use View2. The
   * module's first value is kept.
   */
  private Provider<SmartStockOutContract.View> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Resolving this provider is what pulls the model and the view into existence.
   */
  private Provider<SmartStockOutPresenter> smartStockOutPresenterProvider;

  /**
   * Private, so only Builder.build() creates instances, after both inputs have been checked.
   */
  private DaggerSmartStockOutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory below is given fields assigned above it, and a later field would
   * still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each forwarder holds builder.appComponent, which build() has confirmed is non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Requires the three providers assigned just above, and applicationProvider is reused by the
    // presenter factory.
    this.smartStockOutModelProvider =
        DoubleCheck.provider(
            SmartStockOutModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // builder.smartStockOutModule is non-null here because build() has already checked it.
    this.modelProvider =
        DoubleCheck.provider(
            SmartStockOutModelFactory.create(builder.smartStockOutModule, smartStockOutModelProvider));
    // The view depends only on the module. Whatever getView-style method the module uses is
    // consulted once, because of DoubleCheck.
    this.viewProvider =
        DoubleCheck.provider(SmartStockOutViewFactory.create(builder.smartStockOutModule));
    // These three forwarders feed only the presenter factory, so they need not be created before
    // the model.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The argument order matches SmartStockOutPresenterFactory.create. With DoubleCheck, injecting
    // two activities through one component gives both the same presenter object.
    this.smartStockOutPresenterProvider =
        DoubleCheck.provider(
            SmartStockOutPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Delegates to injectSmartStockOutActivity and drops the returned activity.
   */
  @Override
  public void inject(SmartStockOutActivity activity) {
    injectSmartStockOutActivity(activity);
  }

  /**
   * The first presenter get() here builds the whole chain. Later calls return the cached presenter
   * and pass it to injectMPresenter again.
   */
  private SmartStockOutActivity injectSmartStockOutActivity(SmartStockOutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, smartStockOutPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. Setters throw NullPointerException on null, and build() throws
   * IllegalStateException on anything unset.
   */
  public static final class Builder {
    private SmartStockOutModule smartStockOutModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent. With neither set, the message names
     * SmartStockOutModule's canonical class name.
     */
    public SmartStockOutComponent build() {
      if (smartStockOutModule == null) {
        throw new IllegalStateException(SmartStockOutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSmartStockOutComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away. A second call replaces the earlier
     * module.
     */
    public Builder smartStockOutModule(SmartStockOutModule smartStockOutModule) {
      this.smartStockOutModule = Preconditions.checkNotNull(smartStockOutModule);
      return this;
    }

    /**
     * Records the AppComponent and rejects null with NullPointerException. This builder method
     * shares the name initialize with the outer class's private method, but only stores its
     * argument.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = (com.jess.arms.di.component.AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the AppComponent on every get(). A null result throws NullPointerException with the
   * message shown.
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

  /**
   * Gson reaches only the model factory in this component.
   */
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

  /**
   * Application is consumed by both the model factory and the presenter factory here.
   */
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

  /**
   * Uncached rxErrorHandler() forwarder, read only by the presenter factory.
   */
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

  /**
   * Uncached imageLoader() forwarder, read only when the presenter is first built.
   */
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

  /**
   * Uncached appManager() forwarder, the last presenter factory argument.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
