/*
 * Builds the compare screen's presenter and injects it into a CompareActivity.
 * CompareComponentBuilder collects a CompareModule and an AppComponent, and build() refuses to
 * proceed unless both are set. initialize then links adapters that forward app-wide objects, a
 * cached CompareModel built from three of them, module bindings for the contract model and view,
 * and a cached ComparePresenter that consumes all of these. Nothing is created until inject asks
 * the presenter provider for its value.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.easytotravel.mvp.presenter.ComparePresenter;
import com.privilio.easytotravel.mvp.presenter.ComparePresenterFactory;
import com.privilio.yza.easytotravel.di.module.CompareModule;
import com.privilio.yza.easytotravel.di.module.CompareModule_ProvideCompareModelFactory;
import com.privilio.yza.easytotravel.di.module.CompareModule_ProvideCompareViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.CompareContract;
import com.privilio.yza.easytotravel.mvp.model.CompareModel;
import com.privilio.yza.easytotravel.mvp.model.CompareModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CompareActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompareComponent implements CompareActivityComponent {
  /**
   * Assigned once in initialize and only read afterwards, like the other provider fields.
   */
  private AppCacheProvider appCacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * One CompareModel, created on first get() from the repository manager, Gson and Application
   * adapters, then reused.
   */
  private Provider<CompareModel> compareModel;

  /**
   * The module's CompareModel2 binding, wrapping the cached compareModel and cached in turn.
   */
  private Provider<CompareContract.CompareModel2> compareRepository;

  /**
   * Supplied by the module without any app-wide input.
   */
  private Provider<CompareContract.CompareView> compareViewRepository;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so repeated inject calls on one component share a single presenter.
   */
  private Provider<ComparePresenter> comparePresenter;

  /**
   * Reachable only through build(), after both inputs were checked.
   */
  private CompareComponent(CompareComponentBuilder builder) {
    initialize(builder);
  }

  public static CompareComponentBuilder builder() {
    return new CompareComponentBuilder();
  }

  /**
   * Assignment order follows the dependency order: a provider handed to a factory before it is
   * assigned would be captured as null. No app component accessor runs here; DoubleCheck waits for
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CompareComponentBuilder builder) {

    this.appCacheProvider = new AppCacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() creates the model; later calls return the same instance, and locking keeps
    // concurrent first calls to one creation.
    this.compareModel =
        DoubleCheck.provider(CompareModelFactory.create(appCacheProvider, gsonProvider, applicationProvider));
    // Reads compareModule from the builder now and depends on compareModel having been assigned
    // above.
    this.compareRepository =
        DoubleCheck.provider(
            CompareModule_ProvideCompareModelFactory.create(
                builder.compareModule, compareModel));
    // Depends only on the module.
    this.compareViewRepository =
        DoubleCheck.provider(CompareModule_ProvideCompareViewFactory.create(builder.compareModule));
    // Needed only by the presenter, so created right before it.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Last in the chain since it takes the repository, view and four adapters; applicationProvider
    // is the same adapter the model uses.
    this.comparePresenter =
        DoubleCheck.provider(
            ComparePresenterFactory.newFactory(
                compareRepository,
                compareViewRepository,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * injectActivity's return value is discarded.
   */
  @Override
  public void inject(CompareActivity activity) {
    injectActivity(activity);
  }

  private CompareActivity injectActivity(CompareActivity instance) {
    // The first call here builds model, bindings and presenter; a null from an app component
    // accessor is raised as a NullPointerException at this point.
    BaseActivity_MembersInjector.injectMPresenter(instance, comparePresenter.get());
    return instance;
  }

  /**
   * Holds the module and app component until build(); setters return the builder for chaining.
   */
  public static final class CompareComponentBuilder {
    private CompareModule compareModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CompareComponentBuilder() {}

    public CompareActivityComponent build() {
      // Checked before the app component, so if neither is set the message names CompareModule.
      if (compareModule == null) {
        throw new IllegalStateException(com.privilio.yza.easytotravel.di.module.CompareModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CompareComponent(this);
    }

    public CompareComponentBuilder compareModule(CompareModule compareModule) {
      // A null argument throws NullPointerException immediately, so build() only reports inputs
      // that were never set.
      this.compareModule = Preconditions.checkNotNull(compareModule);
      return this;
    }

    /**
     * Stores the app component that build() requires and that every adapter reads.
     */
    public CompareComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapters like this one call their app component accessor on each get() and keep no copy.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Turns a null appManager() into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the presenter factory.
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
   * Feeds only the presenter factory.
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
   * Shared between the model factory and the presenter factory.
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
   * Feeds only the model factory.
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
   * Returns the app component's repository manager to the model factory.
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
