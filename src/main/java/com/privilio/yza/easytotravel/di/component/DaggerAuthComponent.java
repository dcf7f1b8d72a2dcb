/*
 * Provides an AuthActivity with its presenter. The graph joins an AuthContract model and view,
 * supplied by an AuthModule, with services from the app-wide AppComponent. Callers set both inputs
 * on the Builder and call build(); construction runs initialize, which creates providers in
 * dependency order. inject asks that graph for the presenter and assigns it through the
 * base-activity member injector. The concrete model, contract model, view and presenter are cached
 * per component instance, whereas AppComponent services are looked up again on every get().
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.AuthModelFactory;
import com.privilio.yza.easytotravel.di.module.AuthModule;
import com.privilio.yza.easytotravel.di.module.AuthViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.AuthModel;
import com.privilio.yza.easytotravel.mvp.model.AuthModel_Factory;
import com.privilio.easytotravel.mvp.presenter.AuthPresenter;
import com.privilio.easytotravel.mvp.presenter.AuthPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.AuthActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAuthComponent implements AuthComponent {
  /**
   * Contract-typed model given by the module's factory, which receives the concrete AuthModel
   * provider. Cached per component.
   */
  private Provider<AuthContract.AuthModel> provideModelProvider;

  /**
   * Module-supplied view, cached so its factory runs at most once for this component.
   */
  private Provider<AuthContract.AuthView> provideViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete AuthModel built from the repository manager, Gson and Application. DoubleCheck
   * creates it on first demand and then keeps returning it.
   */
  private Provider<AuthModel> authModelProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Presenter depending on the model, the view and four app-wide services. Caching means one
   * presenter per component, however many times inject runs.
   */
  private Provider<AuthPresenter> authPresenterProvider;

  /**
   * Only reachable through build(), which has already verified that both fields are set.
   */
  private DaggerAuthComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created strictly before the factories that take them: the three app-wide
   * providers come before the model factory, and the model and view providers come before the
   * presenter factory. Reordering these lines would pass null providers into the factories.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.applicationComponent);

    this.gsonProvider = new GsonProvider(builder.applicationComponent);

    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);

    // The model's three inputs are fetched through their providers only when the model is first
    // built.
    this.authModelProvider =
        DoubleCheck.provider(
            AuthModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Two cached layers: the module turns the single AuthModel into the contract-typed model.
    this.provideModelProvider =
        DoubleCheck.provider(
            AuthModelFactory.create(builder.authModule, authModelProvider));

    this.provideViewProvider = DoubleCheck.provider(AuthViewFactory.create(builder.authModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.applicationComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.applicationComponent);

    this.appManagerProvider = new AppManagerProvider(builder.applicationComponent);

    // Parameters are in the factory's order. The Application provider is shared with the model, so
    // both see the AppComponent's instance.
    this.authPresenterProvider =
        DoubleCheck.provider(
            AuthPresenter_Factory.create(
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AuthActivity activity) {
    // The returned activity is ignored because injection changes it in place.
    injectAuthActivity(activity);
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // The first call builds the model, view and presenter. Later calls reuse the cached presenter,
    // which is set on the activity's presenter member.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, authPresenterProvider.get());
    return instance;
  }

  // Each of these hands out one dependency of the app-wide component.
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Stored as a reference so every get() consults the AppComponent again.
     */
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent becomes an immediate NullPointerException with this message,
      // rather than an error deep inside the presenter.
      return Preconditions.checkNotNull(
          applicationComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider
      implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageLoader get() {
      // Only the presenter factory consumes the image loader here.
      return Preconditions.checkNotNull(
          applicationComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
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
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      // Gson goes only to the model factory in this component.
      return Preconditions.checkNotNull(
          applicationComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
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
   * Collects the module and the app-wide component. Setters refuse null right away, and build()
   * refuses either one left unset.
   */
  public static final class Builder {
    private AuthModule authModule;

    private com.jess.arms.di.component.AppComponent applicationComponent;

    private Builder() {}

    public AuthComponent build() {
      if (authModule == null) {
        // Thrown, naming the module class, when build() runs before authModule(...), for example
        // builder().initialize(appComponent).build().
        throw new IllegalStateException(AuthModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder's fields are captured into providers during construction, so later setter
      // calls do not affect this component.
      return new DaggerAuthComponent(this);
    }

    public Builder authModule(AuthModule authModule) {
      // The last module set wins. A null raises NullPointerException here instead of at build().
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder initialize(com.jess.arms.di.component.AppComponent applicationComponent) {
      // Only stores the app-wide component. Wiring is deferred to build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
