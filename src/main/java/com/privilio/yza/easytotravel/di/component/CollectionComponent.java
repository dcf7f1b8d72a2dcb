/*
 * Assembles the collection screen's presenter from an app-wide component and a per-screen module,
 * then hands that presenter to a CollectionActivity. A caller sets both inputs on
 * CollectionComponentBuilder and calls build(), which fails fast if either is missing. The
 * constructor then runs initialize once to link a chain of providers: small adapters forward
 * app-wide objects out of the AppComponent, model and view providers are built from those adapters
 * and the module, and the presenter provider sits on top. Calling inject pulls the presenter
 * through this chain and stores it on the activity.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.easytotravel.mvp.presenter.CollectionPresenter;
import com.privilio.easytotravel.mvp.presenter.CollectionPresenterFactory;
import com.privilio.yza.easytotravel.di.module.CollectionModule;
import com.privilio.yza.easytotravel.di.module.CollectionModule_ProvideCollectionModelFactory;
import com.privilio.yza.easytotravel.di.module.CollectionModule_ProvideCollectionViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.CollectContract;
import com.privilio.yza.easytotravel.mvp.model.CollectionModel;
import com.privilio.yza.easytotravel.mvp.model.CollectionModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CollectionActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionComponent implements CollectionActivityComponent {
  /**
   * These provider fields are assigned only in initialize and never reassigned afterwards.
   */
  private AppCacheProvider appCacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Holds one CollectionModel, created on the first get() from the repository manager, Gson and
   * Application adapters.
   */
  private Provider<CollectionModel> collectionModel;

  /**
   * The module's contract model binding, built on top of the cached collectionModel and itself
   * cached after its first get().
   */
  private Provider<CollectContract.CollectModel> collectionRepository;

  /**
   * The view contract comes from the module alone, with no app-wide inputs.
   */
  private Provider<CollectContract.CollectView> collectionViewRepository;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoised, so every activity injected through this one component instance receives the same
   * presenter object.
   */
  private Provider<CollectionPresenter> collectionPresenter;

  /**
   * Private so instances come only from build(), which has already checked that both inputs are
   * set.
   */
  private CollectionComponent(CollectionComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * The returned builder starts with both inputs unset.
   */
  public static CollectionComponentBuilder builder() {
    return new CollectionComponentBuilder();
  }

  /**
   * Each provider is passed by value into the factory that needs it, so it must be assigned before
   * that factory call or a null would be captured. The adapter constructors only store the app
   * component, and DoubleCheck defers the wrapped get() until first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CollectionComponentBuilder builder) {

    this.appCacheProvider = new AppCacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the first get() create the model and later calls return that same
    // instance, locking so concurrent first calls still yield one.
    this.collectionModel =
        DoubleCheck.provider(CollectionModelFactory.create(appCacheProvider, gsonProvider, applicationProvider));
    // Must follow the collectionModel assignment; the module instance is read from the builder at
    // this point.
    this.collectionRepository =
        DoubleCheck.provider(
            CollectionModule_ProvideCollectionModelFactory.create(
                builder.collectionModule, collectionModel));
    // Needs only the module, not the app component.
    this.collectionViewRepository =
        DoubleCheck.provider(CollectionModule_ProvideCollectionViewFactory.create(builder.collectionModule));
    // These three adapters feed only the presenter factory, so they are created just before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Built last because it consumes the repository, view and four adapters; applicationProvider
    // is shared with the model, so both read the same app component accessor.
    this.collectionPresenter =
        DoubleCheck.provider(
            CollectionPresenterFactory.newFactory(
                collectionRepository,
                collectionViewRepository,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The instance returned by injectActivity is not needed here.
   */
  @Override
  public void inject(CollectionActivity activity) {
    injectActivity(activity);
  }

  private CollectionActivity injectActivity(CollectionActivity instance) {
    // The first call triggers the whole chain (model, module bindings, presenter); a null from any
    // app component accessor surfaces here as a NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(instance, collectionPresenter.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter returns the builder, so calls chain in any order
   * before build().
   */
  public static final class CollectionComponentBuilder {
    private CollectionModule collectionModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CollectionComponentBuilder() {}

    public CollectionActivityComponent build() {
      // The module is checked first, so when both inputs are missing the exception names
      // CollectionModule.
      if (collectionModule == null) {
        throw new IllegalStateException(com.privilio.yza.easytotravel.di.module.CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionComponent(this);
    }

    public CollectionComponentBuilder collectionModule(CollectionModule collectionModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so build() only ever meets
      // an unset field, never an explicit null.
      this.collectionModule = Preconditions.checkNotNull(collectionModule);
      return this;
    }

    public CollectionComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // Every adapter below reads from this app component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter below calls one app component accessor on every get() without caching; reuse
   * comes only from the DoubleCheck wrappers it feeds.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null from appManager() becomes a NullPointerException with this message instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the model factory.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the app component's repository manager; used only by the model factory.
   */
  private static class AppCacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppCacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
