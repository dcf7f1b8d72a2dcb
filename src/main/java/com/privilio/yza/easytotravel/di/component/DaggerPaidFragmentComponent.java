/*
 * Supplies a PaidFragment with its PaidPresenter. A Builder takes a PaidModule and an
 * AppComponent. From the AppComponent come uncached providers for the repository manager, Gson,
 * Application, error handler, image loader and app manager. A PaidModel is built from the first
 * three and passed through the module to become the PaidListContract.Model, and the module also
 * provides the contract View. The presenter combines both with the remaining services, and
 * injectFragment places it in the fragment. Every step above the AppComponent services is cached
 * once per component.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.PaidModule;
import com.privilio.yza.easytotravel.di.module.PaidModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.PaidViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.privilio.yza.easytotravel.mvp.model.PaidModel;
import com.privilio.yza.easytotravel.mvp.model.PaidModelFactory;
import com.privilio.easytotravel.mvp.presenter.PaidPresenter;
import com.privilio.easytotravel.mvp.presenter.PaidPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PaidFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The cached providers live in the instance fields, so reusing one component for several fragments
 * shares one PaidModel and one PaidPresenter among them.
 */
public final class DaggerPaidFragmentComponent implements PaidComponent {
  /**
   * Backed by appComponent.repositoryManager(); only PaidModelFactory receives it.
   */
  private AppManagerProvider appManagerProvider;
  private GsonProvider gsonProvider;
  /**
   * Used twice: once for the model and once for the presenter, each time asking the AppComponent
   * for the Application again.
   */
  private ApplicationProvider applicationProvider;
  private Provider<PaidModel> modelProvider;
  private Provider<PaidListContract.Model> iModelProvider;
  /**
   * Typed as the plain PaidListContract.View, which is what PaidViewFactory produces from the
   * module.
   */
  private Provider<PaidListContract.View> iViewProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
  private Provider<PaidPresenter> presenterProvider;

  private DaggerPaidFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because the factories receive the field values at call
   * time. If, say, iModelProvider were assigned before modelProvider, the contract-model factory
   * would hold null and fail on the first lookup.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Wrapping in DoubleCheck makes later get() calls return the first PaidModel instead of
    // constructing a new one.
    this.modelProvider =
        DoubleCheck.provider(
            PaidModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
    this.iModelProvider =
        DoubleCheck.provider(PaidModuleModelFactory.create(builder.module, modelProvider));
    // Depends only on the module, not on the AppComponent, so it would work even before any
    // service is requested.
    this.iViewProvider = DoubleCheck.provider(PaidViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Six inputs, in the order the presenter factory expects: contract model, view, error handler,
    // Application, image loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(
            PaidPresenterFactory.create(
                iModelProvider,
                iViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void injectFragment(PaidFragment fragment) {
    injectPaidFragment(fragment);
  }

  /**
   * presenterProvider.get() builds the presenter on the first call and reuses it afterwards; it is
   * then set on the fragment through BaseFragment_MembersInjector.
   */
  private PaidFragment injectPaidFragment(PaidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. A null argument to either setter throws NullPointerException
   * right away, and a setter left uncalled makes build() throw IllegalStateException.
   */
  public static final class Builder {
    private PaidModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type, so callers see only PaidComponent's methods.
     */
    public PaidComponent build() {
      // The module check runs before the AppComponent check, so when neither was supplied the
      // error mentions PaidModule.
      if (module == null) {
        throw new IllegalStateException(PaidModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaidFragmentComponent(this);
    }

    public Builder paidModule(PaidModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Despite sharing a name with the component's wiring method, this only stores the AppComponent
     * and returns the builder for chaining; the wiring happens later in build().
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider wraps one AppComponent accessor and fetches afresh on every get(), with
   * no caching at this level.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls repositoryManager() and returns it as IRepositoryManager; a null result throws
   * NullPointerException.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideAppManager();
    }

    public IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passes the AppComponent's ImageLoader straight through to the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appManager() and returns it as AppManager; this serves only the presenter.
   */
  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideRepositoryManager();
    }

    public AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
