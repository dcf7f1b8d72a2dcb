package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.LiveDetectModule;
import com.privilio.yza.easytotravel.di.module.LiveDetectModule_LiveDetectModelFactory;
import com.privilio.yza.easytotravel.di.module.LiveDetectModule_LiveDetectViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;
import com.privilio.yza.easytotravel.mvp.model.LiveDetectModel;
import com.privilio.yza.easytotravel.mvp.model.LiveDetectModel_Factory;
import com.privilio.easytotravel.mvp.presenter.LiveDetectPresenter;
import com.privilio.easytotravel.mvp.presenter.LiveDetectPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.LiveDetectFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires LiveDetectFragment to a LiveDetectPresenter. Model and presenter are cached per component
 * instance, so building another component, even from the same inputs, gives a fresh presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerLiveDetectComponent implements LiveDetectComponentContract {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<LiveDetectModel> liveDetectModelProvider;

  /**
   * Holds the FaceCheckContract.Model from the module's model factory; the presenter receives it as its
   * first argument.
   */
  private Provider<FaceCheckContract.Model> liveDetectViewProvider;

  /**
   * Holds the FaceCheckContract.View2 from the module's view factory; the presenter receives it as its
   * second argument.
   */
  private Provider<FaceCheckContract.View2> liveDetectModelContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<LiveDetectPresenter> liveDetectPresenterProvider;

  private DaggerLiveDetectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only links providers together and never calls get(), so a null from appComponent shows up at
   * the first inject, not in build().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponentField);
    this.gsonProvider = new GsonProvider(builder.appComponentField);
    this.applicationProvider = new ApplicationProvider(builder.appComponentField);
    // Must be assigned before liveDetectViewProvider: that factory takes this field's value at
    // creation, and an unset field would be handed over as null.
    this.liveDetectModelProvider =
        DoubleCheck.provider(
            LiveDetectModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck keeps the first value, so one FaceCheckContract.Model serves this component for its whole
    // life.
    this.liveDetectViewProvider =
        DoubleCheck.provider(
            LiveDetectModule_LiveDetectModelFactory.create(
                builder.liveDetectModuleField, liveDetectModelProvider));
    this.liveDetectModelContractProvider =
        DoubleCheck.provider(
            LiveDetectModule_LiveDetectViewFactory.create(builder.liveDetectModuleField));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponentField);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponentField);
    this.appManagerProvider = new AppManagerProvider(builder.appComponentField);
    // Argument order follows the presenter factory's parameters. The same applicationProvider also
    // feeds the model, so both get what appComponent.a() returns.
    this.liveDetectPresenterProvider =
        DoubleCheck.provider(
            LiveDetectPresenter_Factory.create(
                liveDetectViewProvider,
                liveDetectModelContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call builds the model and presenter; any later call on this component injects that
   * same presenter again.
   */
  @Override
  public void inject(LiveDetectFragment fragment) {
    injectLiveDetectFragment(fragment);
  }

  private LiveDetectFragment injectLiveDetectFragment(LiveDetectFragment instance) {
    // Hands the scoped presenter to the fragment.
    BaseFragment_MembersInjector.<LiveDetectPresenter>injectMPresenter(
        instance, liveDetectPresenterProvider.get());
    return instance;
  }

  /**
   * build() requires both setters first. A null argument throws NullPointerException at once, and
   * a repeated setter call replaces the earlier value.
   */
  public static final class Builder {
    private LiveDetectModule liveDetectModuleField;

    private com.jess.arms.di.component.AppComponent appComponentField;

    private Builder() {}

    /**
     * The module is checked before appComponent, so if both are missing the IllegalStateException
     * names only the module.
     */
    public LiveDetectComponentContract build() {
      if (liveDetectModuleField == null) {
        throw new IllegalStateException(LiveDetectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveDetectComponent(this);
    }

    public Builder liveDetectModule(LiveDetectModule liveDetectModule) {
      this.liveDetectModuleField = Preconditions.checkNotNull(liveDetectModule);
      return this;
    }

    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() calls appComponent.c() again, and any reuse depends on that method.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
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
