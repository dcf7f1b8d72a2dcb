/*
 * Builds the object graph that gives an ApplyAppFragment its presenter. Shared services come from
 * an app-wide AppComponent, and the screen's model and view come from an ApplyAppModule. A caller
 * uses builder(), sets both inputs, then calls build(), which creates the component and wires
 * every provider once in initialize. inject then takes a presenter from that wiring and stores it
 * on the fragment. The model, its contract-typed form, the view and the presenter are each cached
 * per component instance, while the app-wide services are asked of the AppComponent on every
 * get().
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.privilio.yza.easytotravel.di.module.ApplyAppModelFactory;
import com.privilio.yza.easytotravel.di.module.ApplyAppModule;
import com.privilio.yza.easytotravel.di.module.ApplyAppViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.privilio.yza.easytotravel.mvp.model.ApplyAppModel;
import com.privilio.yza.easytotravel.mvp.model.ApplyAppModel_Factory;
import com.privilio.easytotravel.mvp.presenter.ApplyAppPresenter;
import com.privilio.easytotravel.mvp.presenter.ApplyAppPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.ApplyAppFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.google.gson.Gson;

public final class DaggerApplyAppComponent implements ApplyAppComponent {
  /**
   * Contract-typed model returned by the module's factory, which is handed the concrete model
   * provider below. It is cached, so the presenter sees one model per component.
   */
  private Provider<ApplyAppContract.Model> provideModelProvider;

  /**
   * View as the module supplies it. It is cached, so the module's view factory runs at most once
   * per component.
   */
  private Provider<ApplyAppContract.View> provideViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model built from the repository manager, Gson and Application. DoubleCheck creates it
   * on the first get() and reuses it after that.
   */
  private Provider<ApplyAppModel> applyAppModelProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Presenter built from the model, the view and four app-wide services. Because it is cached,
   * every fragment injected by the same component receives the same presenter object.
   */
  private Provider<ApplyAppPresenter> applyAppPresenterProvider;

  /**
   * Only build() reaches this, and only after both inputs are checked as set, so initialize reads
   * them without further null checks.
   */
  private DaggerApplyAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must exist before it is passed to a factory that uses it:
   * the three app-wide providers before the model factory, and the model and view providers before
   * the presenter factory. The model, view and presenter themselves are built only on their first
   * get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.applicationComponent);

    this.gsonProvider = new GsonProvider(builder.applicationComponent);

    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);

    // Its three inputs are resolved through the providers above when the model is first built, not
    // at this point.
    this.applyAppModelProvider =
        DoubleCheck.provider(
            ApplyAppModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    this.provideModelProvider =
        DoubleCheck.provider(
            ApplyAppModelFactory.create(builder.applyAppModule, applyAppModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(ApplyAppViewFactory.create(builder.applyAppModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.applicationComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.applicationComponent);

    this.appManagerProvider = new AppManagerProvider(builder.applicationComponent);

    // Arguments follow the factory's parameter order. The Application provider is shared with the
    // model, so both receive whatever the AppComponent returns.
    this.applyAppPresenterProvider =
        DoubleCheck.provider(
            ApplyAppPresenter_Factory.create(
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ApplyAppFragment fragment) {
    // The private injector's return value is dropped because the fragment is changed in place.
    injectApplyAppFragment(fragment);
  }

  private ApplyAppFragment injectApplyAppFragment(ApplyAppFragment instance) {
    // The first call builds the chain from model and view up to presenter. Later calls on this
    // component return the cached presenter, which the framework's base-fragment injector assigns
    // to the fragment.
    BaseFragment_MembersInjector.injectMPresenter(
        instance, applyAppPresenterProvider.get());
    return instance;
  }

  // Each of these hands out one dependency of the app-wide component.
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * The component reference is kept rather than queried once, so each get() asks the
     * AppComponent again.
     */
    private final AppComponent applicationComponent;

    AppManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      // A null from the AppComponent fails here with a NullPointerException carrying this message,
      // instead of surfacing later inside the model or presenter.
      return Preconditions.checkNotNull(
          applicationComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider
      implements Provider<ImageLoader> {
    private final AppComponent applicationComponent;

    ImageLoaderProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          applicationComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent applicationComponent;

    RxErrorHandlerProvider(AppComponent applicationComponent) {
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
    private final AppComponent applicationComponent;

    ApplicationProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent applicationComponent;

    GsonProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      // In this component, Gson is consumed only by the model factory.
      return Preconditions.checkNotNull(
          applicationComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent applicationComponent;

    RepositoryManagerProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      // The repository manager likewise feeds only the model factory.
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately, and build() rejects
   * either one left unset.
   */
  public static final class Builder {
    private ApplyAppModule applyAppModule;

    private AppComponent applicationComponent;

    private Builder() {}

    public ApplyAppComponent build() {
      if (applyAppModule == null) {
        // Fails fast, naming the module class. This happens, for example, when
        // builder().initialize(appComponent).build() is called without applyAppModule(...).
        throw new IllegalStateException(ApplyAppModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's fields during construction, so setter calls made on this
      // builder afterwards do not affect the returned component.
      return new DaggerApplyAppComponent(this);
    }

    /**
     * Calling this again replaces the earlier module. A null throws NullPointerException here
     * rather than at build().
     */
    public Builder applyAppModule(ApplyAppModule applyAppModule) {
      this.applyAppModule = Preconditions.checkNotNull(applyAppModule);
      return this;
    }

    /**
     * Only records the app-wide component. All wiring happens later, in build().
     */
    public Builder initialize(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
