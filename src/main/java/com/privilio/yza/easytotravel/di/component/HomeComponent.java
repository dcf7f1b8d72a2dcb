/*
 * Builds the home screen's presenter and injects it into a HomeFragment. A Builder collects a
 * HomeModule and an AppComponent, and initialize chains providers from them. Small adapters pull
 * the repository manager, Gson, Application, error handler, image loader and app manager from the
 * AppComponent. These feed HomeModel, the module turns it into the contract model and view, and
 * all of them feed HomePresenter. Nothing is constructed until inject() asks for the presenter;
 * after that the DoubleCheck-wrapped providers return the object built on their first call.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.HomeModule;
import com.privilio.yza.easytotravel.di.module.HomeModule_HomeModelFactory;
import com.privilio.yza.easytotravel.di.module.HomeModule_HomeViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.model.HomeModel;
import com.privilio.yza.easytotravel.mvp.model.HomeModel_Factory;
import com.privilio.easytotravel.mvp.presenter.HomePresenter;
import com.privilio.easytotravel.mvp.presenter.HomePresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field below is assigned once in initialize and never reassigned. The cached ones wrap
 * their factory in DoubleCheck, while the nested AppComponent adapters are plain providers with no
 * caching.
 */
@SuppressWarnings("unchecked")
public final class HomeComponent implements HomeComponentContract {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<HomeModel> homeModelProvider;

  /**
   * Holds the HomeContract.Model produced by the module's model factory; it is the presenter's first
   * argument.
   */
  private Provider<HomeContract.Model> homeViewProvider;

  /**
   * Holds the HomeContract.HomeView from the module's view factory and is the presenter's second
   * argument; it is built from the module alone, with no other provider feeding it.
   */
  private Provider<HomeContract.HomeView> homeModelContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already checked that both builder fields are
   * non-null.
   */
  private HomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order follows the dependencies. Each factory keeps the provider references it is
    // handed, so a provider field that is still null when a factory is created would stay null
    // inside that factory.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponentField);
    this.gsonProvider = new GsonProvider(builder.appComponentField);
    this.applicationProvider = new ApplicationProvider(builder.appComponentField);
    // HomeModel is built from the repository manager, Gson and Application adapters. Its first
    // get() creates it, and later calls return that same instance.
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck keeps the first result, so one HomeContract.Model serves this component for its
    // lifetime.
    this.homeViewProvider =
        DoubleCheck.provider(
            HomeModule_HomeModelFactory.create(builder.homeModuleField, homeModelProvider));
    // Cached like the model, so the presenter and any later caller share one view object.
    this.homeModelContractProvider =
        DoubleCheck.provider(HomeModule_HomeViewFactory.create(builder.homeModuleField));
    // These three adapters are read only when the presenter is first built.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponentField);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponentField);
    this.appManagerProvider = new AppManagerProvider(builder.appComponentField);
    // Argument order follows the presenter factory's parameters. applicationProvider is shared
    // with the model, so both get what appComponent.application() returns.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                homeViewProvider,
                homeModelContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Each call goes through the cached presenter provider. Several fragments injected by one
   * component therefore share one HomePresenter, which is created on the first call.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Returns the instance it was given; inject ignores that return value.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Hands the scoped presenter to the fragment.
    BaseFragment_MembersInjector.<HomePresenter>injectMPresenter(
        instance, homePresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException. Calling a setter again
   * overwrites the earlier value, so the last call wins.
   */
  public static final class Builder {
    private HomeModule homeModuleField;

    private AppComponent appComponentField;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so a
     * builder given neither input reports HomeModule.
     */
    public HomeComponentContract build() {
      if (homeModuleField == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModuleField = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() calls appComponent.repositoryManager() again, and reuse depends on that method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws a NullPointerException with the message
      // below instead of passing null into the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds only the AppComponent and asks it again on every get().
   */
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

  /**
   * One instance of this adapter goes to both the model factory and the presenter factory.
   */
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

  /**
   * Read only by the presenter factory; not cached here.
   */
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

  /**
   * Read only by the presenter factory; each get() calls imageLoader() again.
   */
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

  /**
   * Read only by the presenter factory; a null appManager() fails with the same
   * NullPointerException as the other adapters.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
