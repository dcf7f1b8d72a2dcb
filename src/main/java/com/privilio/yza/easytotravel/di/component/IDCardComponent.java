/*
 * Builds the ID card screen's presenter and injects it into an IDCardFragment, following the same
 * wiring as the home screen. A Builder takes an IDCardModule and an AppComponent, and nested
 * adapters expose the AppComponent's shared services as providers. IDCardModel is built from those
 * services, the module derives the IdentifyContract model and view from it, and IDCardPresenter
 * receives all of them. The model, the contract objects and the presenter are each created once
 * per component, lazily on the first inject().
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.IDCardModule;
import com.privilio.yza.easytotravel.di.module.IDCardModule_IDCardModelFactory;
import com.privilio.yza.easytotravel.di.module.IDCardModule_IDCardViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;
import com.privilio.yza.easytotravel.mvp.model.IDCardModel;
import com.privilio.yza.easytotravel.mvp.model.IDCardModel_Factory;
import com.privilio.easytotravel.mvp.presenter.IDCardPresenter;
import com.privilio.easytotravel.mvp.presenter.IDCardPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.IDCardFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are set once in initialize and never reassigned.
 */
@SuppressWarnings("unchecked")
public final class IDCardComponent implements IDCardComponentContract {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<IDCardModel> idCardModelProvider;

  /**
   * Holds the IdentifyContract.IdentifyModel that the module builds from IDCardModel; it is the
   * presenter's first argument.
   */
  private Provider<IdentifyContract.IdentifyModel> idCardViewProvider;

  /**
   * Holds the IdentifyContract.IdentifyView from the module's view factory; it is the presenter's
   * second argument.
   */
  private Provider<IdentifyContract.IdentifyView> idCardModelContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<IDCardPresenter> idCardPresenterProvider;

  /**
   * Reached only from Builder.build(), after both inputs have been checked.
   */
  private IDCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: factories capture the provider fields as they stand when created, so each
    // dependency must be assigned before the factory that uses it.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponentField);
    this.gsonProvider = new GsonProvider(builder.appComponentField);
    this.applicationProvider = new ApplicationProvider(builder.appComponentField);
    // The first get() builds IDCardModel from the three adapters above; later calls reuse it.
    this.idCardModelProvider =
        DoubleCheck.provider(
            IDCardModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.idCardViewProvider =
        DoubleCheck.provider(
            IDCardModule_IDCardModelFactory.create(
                builder.idCardModuleField, idCardModelProvider));
    // Depends only on the module. The cache keeps one view object for this component.
    this.idCardModelContractProvider =
        DoubleCheck.provider(IDCardModule_IDCardViewFactory.create(builder.idCardModuleField));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponentField);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponentField);
    this.appManagerProvider = new AppManagerProvider(builder.appComponentField);
    // Arguments follow the presenter factory's parameter order. applicationProvider is the same
    // adapter the model received.
    this.idCardPresenterProvider =
        DoubleCheck.provider(
            IDCardPresenter_Factory.create(
                idCardViewProvider,
                idCardModelContractProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Repeated calls inject the same cached IDCardPresenter, which is first built on the initial
   * call.
   */
  @Override
  public void inject(IDCardFragment fragment) {
    injectIDCardFragment(fragment);
  }

  /**
   * The returned instance is the argument itself and is not used by inject.
   */
  private IDCardFragment injectIDCardFragment(IDCardFragment instance) {
    // Hands the scoped presenter to the fragment.
    BaseFragment_MembersInjector.<IDCardPresenter>injectMPresenter(
        instance, idCardPresenterProvider.get());
    return instance;
  }

  /**
   * Setters throw NullPointerException on null and replace any earlier value.
   */
  public static final class Builder {
    private IDCardModule idCardModuleField;

    private com.jess.arms.di.component.AppComponent appComponentField;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so a builder given neither input reports
     * IDCardModule.
     */
    public IDCardComponentContract build() {
      if (idCardModuleField == null) {
        throw new IllegalStateException(IDCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponentField == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IDCardComponent(this);
    }

    public Builder idCardModule(IDCardModule idCardModule) {
      this.idCardModuleField = Preconditions.checkNotNull(idCardModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponentField = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Not cached: each get() calls repositoryManager() on the AppComponent.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Asks the AppComponent for Gson on every get().
   */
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
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the presenter factory reads this adapter.
   */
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

  /**
   * Only the presenter factory reads this adapter; there is no caching.
   */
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

  /**
   * Only the presenter factory reads this adapter; a null appManager() fails the same way as the
   * others.
   */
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
