package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.FootTrackModule;
import com.privilio.yza.easytotravel.di.module.FootTrackModule_FootTrackModelFactory;
import com.privilio.yza.easytotravel.di.module.FootTrackModule_FootTrackViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.model.FootTrackModel;
import com.privilio.yza.easytotravel.mvp.model.FootTrackModel_Factory;
import com.privilio.easytotravel.mvp.presenter.FootTrackPresenter;
import com.privilio.easytotravel.mvp.presenter.FootTrackPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.FootTrackActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires FootTrackActivity to a FootTrackPresenter. Each component instance keeps its own cached
 * model and presenter, so two components built from the same inputs still yield two separate
 * presenters.
 */
@SuppressWarnings("unchecked")
public final class DaggerFootTrackComponent implements FootTrackComponentContract {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<FootTrackModel> footTrackModelProvider;

  /**
   * Holds the FootTrackContract.Model made by the module's model factory; the presenter receives it as its
   * first argument.
   */
  private Provider<FootTrackContract.Model> footTrackViewProvider;

  /**
   * Holds the FootTrackView from the module's view factory; the presenter receives it as its
   * second argument.
   */
  private Provider<FootTrackContract.FootTrackView> footTrackModelContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<FootTrackPresenter> footTrackPresenterProvider;

  private DaggerFootTrackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only links providers together and calls no get(), so a null from appComponent surfaces at the
   * first inject rather than in build().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponentField);
    this.gsonProvider = new GsonProvider(builder.appComponentField);
    this.applicationProvider = new ApplicationProvider(builder.appComponentField);
    // Must be assigned before footTrackViewProvider, because that factory receives this field's
    // current value and a still-unset field would be passed on as null.
    this.footTrackModelProvider =
        DoubleCheck.provider(
            FootTrackModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck keeps the first value, so this component hands out one FootTrackContract.Model for its
    // whole life.
    this.footTrackViewProvider =
        DoubleCheck.provider(
            FootTrackModule_FootTrackModelFactory.create(
                builder.footTrackModuleField, footTrackModelProvider));
    this.footTrackModelContractProvider =
        DoubleCheck.provider(
            FootTrackModule_FootTrackViewFactory.create(builder.footTrackModuleField));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponentField);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponentField);
    this.appManagerProvider = new AppManagerProvider(builder.appComponentField);
    // Argument order follows the presenter factory's parameters. The same applicationProvider also
    // feeds the model, so both see what appComponent.application() returns.
    this.footTrackPresenterProvider =
        DoubleCheck.provider(
            FootTrackPresenter_Factory.create(
                footTrackViewProvider,
                footTrackModelContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call builds the model and presenter; later calls on this component inject that same
   * presenter again.
   */
  @Override
  public void inject(FootTrackActivity activity) {
    injectFootTrackActivity(activity);
  }

  private FootTrackActivity injectFootTrackActivity(FootTrackActivity instance) {
    // Hands the scoped presenter to the activity.
    BaseActivity_MembersInjector.<FootTrackPresenter>injectMPresenter(
        instance, footTrackPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(). A null argument throws NullPointerException at
   * once, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private FootTrackModule footTrackModuleField;

    private AppComponent appComponentField;

    private Builder() {}

    /**
     * The module is checked first, so with both values missing only the module is named in the
     * IllegalStateException.
     */
    public FootTrackComponentContract build() {
      if (footTrackModuleField == null) {
        throw new IllegalStateException(FootTrackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFootTrackComponent(this);
    }

    public Builder footTrackModule(FootTrackModule footTrackModule) {
      this.footTrackModuleField = Preconditions.checkNotNull(footTrackModule);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: every get() calls appComponent.repositoryManager() again, so any reuse depends on that method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result throws NullPointerException with this message when the value is first
      // needed, while the model is being built.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
