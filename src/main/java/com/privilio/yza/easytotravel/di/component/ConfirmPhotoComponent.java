/*
 * Creates the photo confirmation screen's presenter and places it into a ConfirmPhotoActivity,
 * using the GroupPhotoContract model and view types. ConfirmPhotoComponentBuilder takes a
 * ConfirmPhotoModule through module() and an AppComponent through initialize(), and build() throws
 * if either was never given. The component's own initialize links adapters over the app component,
 * a cached ConfirmPhotoModel, the module's model and view bindings, and a cached presenter. The
 * first inject call resolves this chain from the bottom up.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.easytotravel.mvp.presenter.ConfirmPhotoPresenter;
import com.privilio.easytotravel.mvp.presenter.ConfirmPhotoPresenterFactory;
import com.privilio.yza.easytotravel.di.module.ConfirmPhotoModule;
import com.privilio.yza.easytotravel.di.module.ConfirmPhotoModule_ProvideConfirmPhotoModelFactory;
import com.privilio.yza.easytotravel.di.module.ConfirmPhotoModule_ProvideConfirmPhotoViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract;
import com.privilio.yza.easytotravel.mvp.model.ConfirmPhotoModel;
import com.privilio.yza.easytotravel.mvp.model.ConfirmPhotoModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.ConfirmPhotoActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConfirmPhotoComponent implements ConfirmPhotoActivityComponent {
  /**
   * Set once in initialize; no method here reassigns any provider field.
   */
  private AppCacheProvider appCacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * A single ConfirmPhotoModel, made on first get() from the repository manager, Gson and
   * Application adapters.
   */
  private Provider<ConfirmPhotoModel> confirmPhotoModel;

  /**
   * The module's GroupPhotoModel binding, built on the cached confirmPhotoModel and cached itself.
   */
  private Provider<GroupPhotoContract.GroupPhotoModel> groupPhotoRepository;

  /**
   * The module supplies the view binding with no app-wide input.
   */
  private Provider<GroupPhotoContract.GroupPhotoView> groupPhotoViewRepository;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Memoised, so one component instance gives the same presenter to every activity it injects.
   */
  private Provider<ConfirmPhotoPresenter> confirmPhotoPresenter;

  /**
   * Only build() can call this, and it has already verified both inputs.
   */
  private ConfirmPhotoComponent(ConfirmPhotoComponentBuilder builder) {
    initialize(builder);
  }

  public static ConfirmPhotoComponentBuilder builder() {
    return new ConfirmPhotoComponentBuilder();
  }

  /**
   * A factory receives provider values, not fields, so each provider is assigned before the
   * factory that takes it; swapping steps would pass null. DoubleCheck delays all real work until
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ConfirmPhotoComponentBuilder builder) {

    this.appCacheProvider = new AppCacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // First get() builds the model; subsequent calls, even concurrent ones, see that same
    // instance.
    this.confirmPhotoModel =
        DoubleCheck.provider(ConfirmPhotoModelFactory.create(appCacheProvider, gsonProvider, applicationProvider));
    // Comes after confirmPhotoModel because it wraps it; the module is read from the builder at
    // this moment.
    this.groupPhotoRepository =
        DoubleCheck.provider(ConfirmPhotoModule_ProvideConfirmPhotoModelFactory
                .create(builder.confirmPhotoModule, confirmPhotoModel));
    // Only the module is needed here.
    this.groupPhotoViewRepository =
        DoubleCheck.provider(ConfirmPhotoModule_ProvideConfirmPhotoViewFactory.create(builder.confirmPhotoModule));
    // The presenter is the only consumer of these three adapters.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Final link: takes the group photo repository and view plus four adapters;
    // applicationProvider is also the one the model uses.
    this.confirmPhotoPresenter =
        DoubleCheck.provider(ConfirmPhotoPresenterFactory.newFactory(
            groupPhotoRepository,
            groupPhotoViewRepository,
            rxErrorHandlerProvider,
            applicationProvider,
            imageLoaderProvider,
            appManagerProvider));
  }

  /**
   * The activity returned by injectActivity is not used.
   */
  @Override
  public void inject(ConfirmPhotoActivity activity) {
    injectActivity(activity);
  }

  private ConfirmPhotoActivity injectActivity(ConfirmPhotoActivity instance) {
    // Triggers creation of the model, bindings and presenter on the first call; a null from an app
    // component accessor ends in a NullPointerException here.
    BaseActivity_MembersInjector.injectMPresenter(instance, confirmPhotoPresenter.get());
    return instance;
  }

  /**
   * Gathers the two required inputs; both setters return this builder so they can be chained.
   */
  public static final class ConfirmPhotoComponentBuilder {
    private ConfirmPhotoModule confirmPhotoModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private ConfirmPhotoComponentBuilder() {}

    public ConfirmPhotoActivityComponent build() {
      // The module check runs first, so with both inputs missing the error names
      // ConfirmPhotoModule.
      if (confirmPhotoModule == null) {
        throw new IllegalStateException(ConfirmPhotoModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName()
            + " must be set");
      }
      return new ConfirmPhotoComponent(this);
    }

    public ConfirmPhotoComponentBuilder module(ConfirmPhotoModule confirmPhotoModule) {
      // checkNotNull throws NullPointerException at once, so a null never reaches build().
      this.confirmPhotoModule = Preconditions.checkNotNull(confirmPhotoModule);
      return this;
    }

    /**
     * Sets the app component that build() requires and all adapters read from.
     */
    public ConfirmPhotoComponentBuilder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter asks the app component again on every get(); any reuse comes from the DoubleCheck
   * wrappers it feeds.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null appManager() is reported as a NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the model factory.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the app component's repository manager to the model factory.
   */
  private static class AppCacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppCacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
