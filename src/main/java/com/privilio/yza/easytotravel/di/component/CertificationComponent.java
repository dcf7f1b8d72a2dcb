/*
 * Builds and injects CertificationActivity's presenter. The Builder gathers a CertificationModule
 * and the framework app component, and build() throws if either is missing. initialize then chains
 * wrapper providers for framework services into a cached CertificationModel, the module's
 * CstmIdContract2 model and view bindings, and finally a cached presenter. inject() asks that
 * chain for the presenter, so the first injection is where the model and presenter are actually
 * created.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.easytotravel.mvp.presenter.CertificationPresenter;
import com.privilio.easytotravel.mvp.presenter.CertificationPresenter_Factory;
import com.privilio.yza.easytotravel.di.module.CertificationModule;
import com.privilio.yza.easytotravel.di.module.CertificationModule_ProvideCertificationModelFactory;
import com.privilio.yza.easytotravel.di.module.CertificationModule_ProvideCertificationViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2;
import com.privilio.yza.easytotravel.mvp.model.CertificationModel;
import com.privilio.yza.easytotravel.mvp.model.CertificationModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CertificationActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires CertificationActivity's presenter from one CertificationModule and the app-level component.
 * Each instance owns one cached presenter, model and view binding.
 */
public final class CertificationComponent implements CertificationActivityComponent {
  /**
   * Wrappers only store the app component; services are requested when a factory first calls
   * get().
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached CertificationModel from which the module's model factory below builds its binding.
   */
  private Provider<CertificationModel> certificationModelProvider;

  /**
   * The CstmIdContract2 model interface as bound by CertificationModule; the presenter receives
   * this, not the concrete model.
   */
  private Provider<CstmIdContract2.CstmIdModel> modelProvider;

  /**
   * The view binding, supplied by CertificationModule alone and cached per instance.
   */
  private Provider<CstmIdContract2.CstmIdView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached presenter; repeated inject calls on one instance all receive it.
   */
  private Provider<CertificationPresenter> certificationPresenterProvider;

  private CertificationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Set certificationModule and appComponent on the returned Builder, then build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory below is given fields assigned above it, and a later field would
   * still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Created by DoubleCheck on the first get(), then reused for the life of this component.
    this.certificationModelProvider =
        DoubleCheck.provider(
            CertificationModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            CertificationModule_ProvideCertificationModelFactory.create(builder.certificationModule, certificationModelProvider));
    this.viewProvider =
        DoubleCheck.provider(CertificationModule_ProvideCertificationViewFactory.create(builder.certificationModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Six inputs: the two module bindings and four framework services. applicationProvider is
    // shared with the model factory above.
    this.certificationPresenterProvider =
        DoubleCheck.provider(
            CertificationPresenter_Factory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CertificationActivity activity) {
    injectCertificationActivity(activity);
  }

  private CertificationActivity injectCertificationActivity(CertificationActivity instance) {
    // Fetching the presenter here may run the whole chain; a null from any framework getter then
    // fails with a NullPointerException during injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, certificationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CertificationModule certificationModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so with neither set the module's name is
     * reported.
     */
    public CertificationActivityComponent build() {
      if (certificationModule == null) {
        throw new IllegalStateException(CertificationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only with both parts set. The constructor runs initialize, so all providers exist
      // before inject.
      return new CertificationComponent(this);
    }

    public Builder certificationModule(CertificationModule certificationModule) {
      // A null argument fails at once rather than being caught later by build().
      this.certificationModule = Preconditions.checkNotNull(certificationModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper forwards get() to one framework getter and rejects a null result.
   */
  private static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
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
      // Used by both the model factory and the presenter factory; queried again on each call.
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
      // Last of the wrappers; like the others, it keeps no cached value.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
