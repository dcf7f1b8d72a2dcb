/*
 * Builds the dependency graph for MainActivity by hand, in the shape Dagger generates. The Builder
 * collects a MainModule and an AppComponent, the constructor wires every provider once, and inject
 * fills the activity. App-wide objects such as the repository manager, Gson and Application are
 * read from the AppComponent on each request. The model, presenter, view binding, permissions
 * helper and four fragments are wrapped in DoubleCheck, so one component instance hands out one
 * object of each. The presenter is assembled from the model and view bindings plus the shared
 * error handler, image loader and app manager, then set on the activity along with the fragments.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.MainModule;
import com.privilio.yza.easytotravel.mvp.contract.VersionContract;
import com.privilio.yza.easytotravel.mvp.model.MainModel;
import com.privilio.yza.easytotravel.mvp.model.MainModel_Factory;
import com.privilio.easytotravel.mvp.presenter.MainPresenter;
import com.privilio.easytotravel.mvp.presenter.MainPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity_MembersInjector;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * MainActivity 的 component
 */
public final class MainActivityComponent implements MainComponent {

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set. All wiring happens here, before any inject call.
   */
  private  MainActivityComponent(Builder builder) {
    initialize(builder);
  }



  public static Builder builder() {
    return new Builder();
  }


  /**
   * Each field is set once in initialize and never reassigned. The *Provider adapter classes
   * forward to appComponent, and every field typed Provider<...> holds a DoubleCheck cache tied to
   * this component instance.
   */
  private CoreProvider coreProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<MainModel> mainModelProvider;
  private Provider<VersionContract.Model> mainModelDepProvider;
  private Provider<VersionContract.View2> mainViewDepProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<RxPermissions> rxPermissionsProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private Provider<HomeFragment> homeFragmentProvider;
  private Provider<SelectCarFragment> selectCarFragmentProvider;
  private Provider<MineFragment> mineFragmentProvider;
  private Provider<BusinessCenterFragment> businessCenterFragmentProvider;
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters have no cache of their own, so each get() calls the matching AppComponent
    // method again.
    this.coreProvider = new CoreProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The factory receives provider objects, not their values, so the three adapters must be
    // assigned first. A field that is still null here would be captured as null.
    this.mainModelProvider =
        DoubleCheck.provider(MainModel_Factory.create(coreProvider, gsonProvider, applicationProvider));
    // Must come after mainModelProvider because it captures that field. The module-based factory
    // gets the module and the cached MainModel provider and supplies the VersionContract.Model
    // binding that the presenter takes.
    this.mainModelDepProvider =
        DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.MainModelFactory.create(builder.mainComponentModule, mainModelProvider));
    this.mainViewDepProvider =
        DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.MainViewFactory.create(builder.mainComponentModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.rxPermissionsProvider =
        DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.RxPermissionsFactory.create(builder.mainComponentModule));
    // Argument order must match the MainPresenter_Factory.create signature. The three cached
    // providers and the four AppComponent adapters passed here must all be assigned before this
    // point.
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
            		mainModelDepProvider,
            		mainViewDepProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                rxPermissionsProvider));
    // The fragment providers depend only on the module, so their position after the presenter is
    // not required by anything they capture.
    this.homeFragmentProvider =
        DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.HomeFragmentFactory.create(builder.mainComponentModule));
    this.selectCarFragmentProvider =
        DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.SelectCarFragmentFactory.create(builder.mainComponentModule));
    this.mineFragmentProvider =
        DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.MineFragmentFactory.create(builder.mainComponentModule));
    this.businessCenterFragmentProvider =
        DoubleCheck.provider(
            com.privilio.yza.easytotravel.di.module.BusinessCenterFragmentFactory.create(builder.mainComponentModule));
  }

  /**
   * Called by the activity with itself. The component is already built at that point, so every
   * provider field is non-null.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Every get() here returns the cached instance, so repeated injection reuses objects instead of
   * creating new ones. The presenter goes through BaseActivity_MembersInjector.injectMPresenter, and the other fields go
   * through MainActivity_MembersInjector.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    MainActivity_MembersInjector.injectHomeFragment(instance, homeFragmentProvider.get());
    MainActivity_MembersInjector.injectSelectCarFragment(instance, selectCarFragmentProvider.get());
    MainActivity_MembersInjector.injectMineFragment(instance, mineFragmentProvider.get());
    MainActivity_MembersInjector.injectBusinessCenterFragment(instance, businessCenterFragmentProvider.get());
    MainActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private MainModule mainComponentModule;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order, so when both are missing the exception names MainModule. For
     * example, builder().initialize(app).build() fails with an IllegalStateException naming
     * MainModule, followed by " must be set".
     */
    public MainComponent build() {
      if (mainComponentModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponent(this);
    }

    public Builder mainModule(MainModule mainComponentModule) {
      // checkNotNull rejects null right away with a NullPointerException, instead of leaving the
      // failure for build.
      this.mainComponentModule = Preconditions.checkNotNull(mainComponentModule);
      return this;
    }

    /**
     * Only stores the AppComponent, rejecting null the same way mainModule does. The component's
     * own initialize method runs later, inside build.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repositoryManager() to a Provider so the factories can take it. It
   * keeps the reference and calls through on every get().
   */
  private static class CoreProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CoreProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message. It surfaces
      // when the value is first requested, not at build time.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This adapter and the ones below repeat CoreProvider's pattern for Gson, Application,
   * RxErrorHandler, ImageLoader and AppManager, each with the same null check and no caching.
   */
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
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
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
