/*
 * Assembles the presenter for ShowTagActivity from a ShowTagModule and a com.jess.arms
 * AppComponent, and the Builder must receive both before build() succeeds. initialize links small
 * forwarding providers over the AppComponent's accessors into DoubleCheck-cached providers for the
 * model, the view and the presenter. inject pulls the presenter through that chain and passes it
 * to the activity. DoubleCheck calls its wrapped provider only on the first get(), so later
 * injections through the same component reuse the same cached objects.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.easytotravel.mvp.presenter.ShowTagPresenter;
import com.privilio.easytotravel.mvp.presenter.ShowTagPresenterFactory;
import com.privilio.yza.easytotravel.di.module.ShowTagModelFactory;
import com.privilio.yza.easytotravel.di.module.ShowTagModule;
import com.privilio.yza.easytotravel.di.module.ShowTagViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.privilio.yza.easytotravel.mvp.model.ShowTagModel;
import com.privilio.yza.easytotravel.mvp.model.ShowTagModel_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.ShowTagActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires ShowTagActivity's presenter from one ShowTagModule and the app-level component. Each
 * instance owns one cached presenter, model and view binding.
 */
public final class DaggerShowTagComponent implements ShowTagComponent {
  /**
   * Calls the AppComponent's repositoryManager() on every get(). Like the other five nested
   * providers, it keeps no cached value of its own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Wrapped in DoubleCheck, so at most one ShowTagModel exists for each component instance.
   */
  private Provider<ShowTagModel> showTagModelProvider;

  /**
   * The contract-typed model that the presenter receives. showTagModule builds it from the cached
   * ShowTagModel.
   */
  private Provider<ShowTagContract.Model> modelProvider;

  /**
   * The view comes from showTagModule, and DoubleCheck keeps the first value returned for the life
   * of this component.
   */
  private Provider<ShowTagContract.View2> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Top of the graph. Its first get() also resolves the model and view providers it was created
   * with.
   */
  private Provider<ShowTagPresenter> showTagPresenterProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerShowTagComponent(Builder builder) {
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
    // All six forwarding providers share builder.appComponent, which build() has checked to be
    // non-null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // applicationProvider is passed here and again to the presenter factory, so both read the same
    // AppComponent accessor.
    this.showTagModelProvider =
        DoubleCheck.provider(
            ShowTagModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelProvider =
        DoubleCheck.provider(
            ShowTagModelFactory.create(builder.showTagModule, showTagModelProvider));
    // The module's view is captured once. If the module's view changes after the first injection,
    // this component still supplies the old one.
    this.viewProvider =
        DoubleCheck.provider(ShowTagViewFactory.create(builder.showTagModule));
    // These three are needed only by the presenter factory, so they can be created after the model
    // and view providers.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Because of DoubleCheck, two inject calls on one component each receive the same
    // ShowTagPresenter instance. For example, a second activity injected with this component gets
    // the first activity's presenter.
    this.showTagPresenterProvider =
        DoubleCheck.provider(
            ShowTagPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Delegates to injectShowTagActivity and discards the activity it returns.
   */
  @Override
  public void inject(ShowTagActivity activity) {
    injectShowTagActivity(activity);
  }

  /**
   * The first call to showTagPresenterProvider.get() builds the presenter, and with it the model
   * and the view. The result goes to BaseActivity_MembersInjector.injectMPresenter together with
   * the activity.
   */
  private ShowTagActivity injectShowTagActivity(ShowTagActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, showTagPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private ShowTagModule showTagModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent. With neither set, the IllegalStateException
     * message names ShowTagModule's canonical class name.
     */
    public ShowTagComponent build() {
      if (showTagModule == null) {
        throw new IllegalStateException(ShowTagModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShowTagComponent(this);
    }

    /**
     * Passing null throws NullPointerException from Preconditions.checkNotNull. Calling this again
     * replaces the earlier module.
     */
    public Builder showTagModule(ShowTagModule showTagModule) {
      this.showTagModule = Preconditions.checkNotNull(showTagModule);
      return this;
    }

    /**
     * Records the required AppComponent and throws NullPointerException on null. This builder
     * method shares its name with the outer class's private initialize, but it only stores the
     * argument.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent again. A null answer throws NullPointerException with the
   * message shown rather than passing null on.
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
   * Same forwarding pattern for Gson, which only the model factory uses here.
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
   * Application is the one AppComponent binding that two factories consume here: the model factory
   * and the presenter factory.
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
   * Forwards rxErrorHandler() without caching, and fails on null like its siblings.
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
   * Forwards imageLoader(), which is read only when the presenter is first built.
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
   * Forwards appManager(), the last of the six presenter inputs.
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
