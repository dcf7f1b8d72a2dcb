/*
 * Wires an ApplyStoreFragment to its presenter. The presenter is assembled from a
 * NearbyStoreContract model and view, which an ApplyStoreModule supplies, and from services
 * exposed by the app-wide AppComponent. Callers obtain a Builder, set both the module and the
 * AppComponent, and call build(), which constructs the component and runs initialize to connect
 * all providers in dependency order. inject takes the presenter from that graph and places it on
 * the fragment. The concrete model, its contract view of it, the view and the presenter are each
 * cached per component instance, whereas the app-wide services are asked of the AppComponent on
 * each request.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.privilio.yza.easytotravel.di.module.ApplyStoreModelFactory;
import com.privilio.yza.easytotravel.di.module.ApplyStoreModule;
import com.privilio.yza.easytotravel.di.module.ApplyStoreViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.privilio.yza.easytotravel.mvp.model.ApplyStoreModel;
import com.privilio.yza.easytotravel.mvp.model.ApplyStoreModel_Factory;
import com.privilio.easytotravel.mvp.presenter.ApplyStorePresenter;
import com.privilio.easytotravel.mvp.presenter.ApplyStorePresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.ApplyStoreFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.google.gson.Gson;

public final class DaggerApplyStoreComponent implements ApplyStoreComponent {
  /**
   * Contract-typed model obtained from the module's factory, which is given the concrete
   * ApplyStoreModel provider. Cached, so one instance serves the presenter for this component's
   * lifetime.
   */
  private Provider<NearbyStoreContract.NearbyStoreModel> provideModelProvider;

  /**
   * Cached view from the module. The module's factory is invoked at most once per component.
   */
  private Provider<NearbyStoreContract.NearbyStoreView> provideViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model made from the repository manager, Gson and Application. DoubleCheck builds it
   * on first demand and returns that same object afterwards.
   */
  private Provider<ApplyStoreModel> applyStoreModelProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Presenter assembled from model, view and four app-wide services. Caching means every fragment
   * injected through one component gets the identical presenter.
   */
  private Provider<ApplyStorePresenter> applyStorePresenterProvider;

  /**
   * Reached only from build(), after both builder fields have been checked as present.
   */
  private DaggerApplyStoreComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required by the factories. The three app-wide providers must exist before the model
   * factory receives them, and both model providers plus the view provider must exist before the
   * presenter factory does. Nothing behind these providers is constructed until the first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.applicationComponent);

    this.gsonProvider = new GsonProvider(builder.applicationComponent);

    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);

    // The repository manager, Gson and Application are fetched through their providers only when
    // this model is first created.
    this.applyStoreModelProvider =
        DoubleCheck.provider(
            ApplyStoreModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideModelProvider =
        DoubleCheck.provider(
            ApplyStoreModelFactory.create(builder.applyStoreModule, applyStoreModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(ApplyStoreViewFactory.create(builder.applyStoreModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.applicationComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.applicationComponent);

    this.appManagerProvider = new AppManagerProvider(builder.applicationComponent);

    // Parameters follow the factory's order. The Application provider is the same one given to the
    // model, so both get the AppComponent's value.
    this.applyStorePresenterProvider =
        DoubleCheck.provider(
            ApplyStorePresenter_Factory.create(
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ApplyStoreFragment fragment) {
    // Delegation only; the fragment is altered in place, so the returned instance is ignored.
    injectApplyStoreFragment(fragment);
  }

  private ApplyStoreFragment injectApplyStoreFragment(ApplyStoreFragment instance) {
    // On the first call this builds the full chain through the cached model and view. Later calls
    // on this component reuse the cached presenter, which the base-fragment injector writes into
    // the fragment.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, applyStorePresenterProvider.get());
    return instance;
  }

  // Each of these hands out one dependency of the app-wide component.
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Stored so every get() queries the AppComponent afresh instead of holding one earlier result.
     */
    private final AppComponent applicationComponent;

    AppManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent is turned into an immediate NullPointerException with this
      // message, so it cannot leak into the model or presenter.
      return Preconditions.checkNotNull(
          applicationComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent applicationComponent;

    ImageLoaderProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageLoader get() {
      // In this component the image loader goes only to the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent applicationComponent;

    RxErrorHandlerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          applicationComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent applicationComponent;

    ApplicationProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent applicationComponent;

    GsonProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      // Gson is passed only to the model factory here.
      return Preconditions.checkNotNull(
          applicationComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent applicationComponent;

    RepositoryManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gathers the module and the app-wide component. Null is refused by each setter at once, and
   * build() refuses either one left missing.
   */
  public static final class Builder {
    private ApplyStoreModule applyStoreModule;

    private AppComponent applicationComponent;

    private Builder() {}

    public ApplyStoreComponent build() {
      if (applyStoreModule == null) {
        // Fails fast, naming the module class. For example,
        // builder().initialize(appComponent).build() without applyStoreModule(...) ends here.
        throw new IllegalStateException(
            ApplyStoreModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      // Builder fields are copied into providers during construction, so later setter calls on the
      // same builder leave this component unchanged.
      return new DaggerApplyStoreComponent(this);
    }

    /**
     * A second call overwrites the first module. Passing null raises NullPointerException here,
     * before build() is reached.
     */
    public Builder applyStoreModule(ApplyStoreModule applyStoreModule) {
      this.applyStoreModule = Preconditions.checkNotNull(applyStoreModule);
      return this;
    }

    /**
     * Just stores the app-wide component. Provider wiring waits until build().
     */
    public Builder initialize(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
