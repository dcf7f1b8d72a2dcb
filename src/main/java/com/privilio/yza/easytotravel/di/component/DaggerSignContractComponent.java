/*
 * Assembles the SignContractPresenter for SignContractFragment from a SignContractModule and a
 * com.jess.arms AppComponent, both of which the Builder requires. initialize chains providers that
 * forward to AppComponent accessors into DoubleCheck-cached providers for SignContractModel, its
 * ContractListContract.Model form, the ContractListContract.View2 view and the presenter. inject
 * requests the presenter, which resolves that chain on first use, and hands it to the fragment
 * through BaseFragment_MembersInjector. Cached objects live as long as the component instance that
 * created them.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.easytotravel.mvp.presenter.SignContractPresenter;
import com.privilio.easytotravel.mvp.presenter.SignContractPresenterFactory;
import com.privilio.yza.easytotravel.di.module.SignContractModelFactory;
import com.privilio.yza.easytotravel.di.module.SignContractModule;
import com.privilio.yza.easytotravel.di.module.SignContractViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.privilio.yza.easytotravel.mvp.model.SignContractModel;
import com.privilio.yza.easytotravel.mvp.model.SignContractModel_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SignContractFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires SignContractFragment's presenter from one SignContractModule and the app-level component.
 * Each instance owns one cached presenter, model and view binding.
 */
public final class DaggerSignContractComponent implements SignContractComponent {
  /**
   * Calls repositoryManager() on the AppComponent at every get() and holds no cache.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * DoubleCheck-wrapped, so repeated requests within one component share a single
   * SignContractModel.
   */
  private Provider<SignContractModel> signContractModelProvider;

  /**
   * Typed as ContractListContract.Model, not a SignContract-specific interface. signContractModule
   * converts the cached SignContractModel into it.
   */
  private Provider<ContractListContract.Model> modelProvider;

  /**
   * The view also uses ContractListContract's View2 type, and its first non-null value is kept for
   * the component's lifetime.
   */
  private Provider<ContractListContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * The only binding that inject reads directly. Everything else above feeds it.
   */
  private Provider<SignContractPresenter> signContractPresenterProvider;

  /**
   * Only Builder.build() calls this, after both inputs have been checked for null.
   */
  private DaggerSignContractComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory below is given fields assigned above it, and a later field would
   * still be null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The three providers the model factory needs come first, because the next statement passes
    // them on.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // applicationProvider is shared with the presenter factory below, so both use the same
    // AppComponent accessor.
    this.signContractModelProvider =
        DoubleCheck.provider(
            SignContractModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reads builder.signContractModule, which build() guarantees is set.
    this.modelProvider =
        DoubleCheck.provider(
            SignContractModelFactory.create(builder.signContractModule, signContractModelProvider));
    // The view binding depends only on the module, not on the AppComponent.
    this.viewProvider =
        DoubleCheck.provider(SignContractViewFactory.create(builder.signContractModule));
    // The remaining AppComponent forwarders are used by the presenter factory alone.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Arguments follow SignContractPresenterFactory.create's parameter order. DoubleCheck makes
    // two inject calls on the same component receive one shared presenter, for example two
    // fragments injected by one component.
    this.signContractPresenterProvider =
        DoubleCheck.provider(
            SignContractPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Forwards to injectSignContractFragment and ignores its return value.
   */
  @Override
  public void inject(SignContractFragment fragment) {
    injectSignContractFragment(fragment);
  }

  /**
   * Goes through BaseFragment_MembersInjector rather than the activity injector used by activity
   * components. The first get() here triggers construction of the model, view and presenter.
   */
  private SignContractFragment injectSignContractFragment(SignContractFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, signContractPresenterProvider.get());
    return instance;
  }

  /**
   * Both fields must be set before build(). Setters fail fast on null, and build() fails on an
   * unset field.
   */
  public static final class Builder {
    private SignContractModule signContractModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. If only appComponent is missing, the IllegalStateException
     * names AppComponent's canonical class name.
     */
    public SignContractComponent build() {
      if (signContractModule == null) {
        throw new IllegalStateException(SignContractModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignContractComponent(this);
    }

    /**
     * Null throws NullPointerException immediately. A repeated call overwrites the earlier module.
     */
    public Builder signContractModule(SignContractModule signContractModule) {
      this.signContractModule = Preconditions.checkNotNull(signContractModule);
      return this;
    }

    /**
     * Unlike the ShowTag and SmartStockOut builders, this setter is named appComponent. It
     * likewise rejects null with NullPointerException.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get() queries the AppComponent anew. A null answer throws NullPointerException carrying
   * the given message.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson goes only to the model factory in this component.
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
   * The one AppComponent binding that both the model factory and the presenter factory receive.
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
   * Uncached forwarder for rxErrorHandler(), passed only to the presenter factory.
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
   * Uncached forwarder for imageLoader(), used only when the presenter is first built.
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
   * Uncached forwarder for appManager(), the presenter factory's last argument.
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
