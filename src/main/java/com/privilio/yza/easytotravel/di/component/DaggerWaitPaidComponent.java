/*
 * Builds the presenter graph for WaitPaidFragment. Builder requires a WaitPaidModule and an
 * AppComponent, the constructor calls initialize once, and inject writes the memoized
 * WaitPaidPresenter into the fragment's mPresenter field. Data flows from AppComponent lookups
 * (repository manager, Gson, Application) into WaitPaidModel, then through the module's model and
 * view bindings, and together with the error handler, image loader and AppManager into the
 * presenter. The class implements WaitPaidComponent, whose static builder() forwards here.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.WaitPaidModule;
import com.privilio.yza.easytotravel.di.module.WaitPaidProvideModelFactory;
import com.privilio.yza.easytotravel.di.module.WaitPaidViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.privilio.yza.easytotravel.mvp.model.WaitPaidModel;
import com.privilio.yza.easytotravel.mvp.model.WaitPaidModelFactory;
import com.privilio.easytotravel.mvp.presenter.WaitPaidPresenter;
import com.privilio.easytotravel.mvp.presenter.WaitPaidPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.WaitPaidFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWaitPaidComponent implements WaitPaidComponent {
  /**
   * Memoized concrete model; its provider goes, together with the module, to the factory that
   * exposes it as WaitPaidContract.Model.
   */
  private Provider<WaitPaidModel> waitPaidModelProvider;
  private Provider<WaitPaidContract.Model> modelProvider;
  /**
   * Memoized view binding obtained from the module alone.
   */
  private Provider<WaitPaidContract.View2> viewProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  /**
   * Memoized; all inject calls on one component share this presenter.
   */
  private Provider<WaitPaidPresenter> waitPaidPresenterProvider;
  /**
   * These three are the model's inputs; applicationProvider is also handed to the presenter,
   * alongside the error handler, image loader and AppManager providers declared above.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;

  /**
   * Private: build is the only way in, and it has already checked both builder fields.
   */
  private DaggerWaitPaidComponent(Builder builder) {
    initialize(builder);
  }


  /**
   * Each call starts an empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the field values at that moment, so every provider a factory takes
   * must be assigned above it. Moving a line down would pass null. The model, view and presenter
   * providers are wrapped by DoubleCheck.provider; the AppComponent-backed ones are not.
   */
  private void initialize(final Builder builder) {

    // Each wrapper captures the builder's AppComponent here, so a later change to that builder
    // does not affect this component.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.waitPaidModelProvider =
        DoubleCheck.provider(WaitPaidModelFactory.create(
            repositoryManagerProvider, gsonProvider, applicationProvider));
    // WaitPaidProvideModelFactory receives the module itself plus the model provider, so the
    // module decides how the concrete model becomes WaitPaidContract.Model.
    this.modelProvider =
        DoubleCheck.provider(
            WaitPaidProvideModelFactory.create(builder.waitPaidModule, waitPaidModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            WaitPaidViewFactory.create(builder.waitPaidModule));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Argument order must match WaitPaidPresenterFactory.create: model, view, error handler,
    // Application, image loader, AppManager.
    this.waitPaidPresenterProvider =
        DoubleCheck.provider(
            WaitPaidPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(WaitPaidFragment waitPaidFragment) {
    injectWaitPaidFragment(waitPaidFragment);
  }

  /**
   * The first call runs the whole chain, building the model before the presenter; inject ignores
   * the returned fragment.
   */
  private WaitPaidFragment injectWaitPaidFragment(WaitPaidFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, waitPaidPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException and can be chained; calling one twice
   * keeps the last value.
   */
  public static final class Builder {
    private WaitPaidModule waitPaidModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: setting only appComponent makes this throw an IllegalStateException naming
     * WaitPaidModule; setting only the module names AppComponent.
     */
    public WaitPaidComponent build() {
      if (waitPaidModule == null) {
        throw new IllegalStateException(WaitPaidModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerWaitPaidComponent(this);
    }

    public Builder waitPaidModule(WaitPaidModule waitPaidModule) {
      this.waitPaidModule = Preconditions.checkNotNull(waitPaidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Supplies AppComponent's AppManager to the presenter factory.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Each get asks AppComponent anew; a null answer throws NullPointerException with this
      // message at the point the presenter is first built.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The presenter's RxErrorHandler, fetched from AppComponent on each get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only AppComponent-backed provider used by both the model and the presenter.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the IRepositoryManager into the model factory as its first argument.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
