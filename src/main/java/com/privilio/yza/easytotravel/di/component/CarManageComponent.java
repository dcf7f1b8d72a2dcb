/*
 * Assembles CarManageActivity's presenter and injects it. Unlike the module-based components, the
 * Builder takes the activity's SupplierSearchView instance directly alongside the framework app
 * component. It is reached only through the CarManageActivityComponent.Builder interface.
 * initialize wraps the given view as a constant provider, caches one CarManageModel and one
 * presenter through DoubleCheck, and reads framework services lazily through wrappers. inject()
 * then sets the cached presenter on the activity.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.easytotravel.mvp.presenter.CarManagePresenter;
import com.privilio.easytotravel.mvp.presenter.CarManagePresenter_Factory;
import com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract;
import com.privilio.yza.easytotravel.mvp.model.CarManageModel;
import com.privilio.yza.easytotravel.mvp.model.CarManageModel_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarManageActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects CarManageActivity with its presenter. CarManageModule only binds
 * SupplierSearchContract.SupplierSearchModel to CarManageModel, so the model provider serves that
 * binding directly; the view is the one given to the builder.
 */
public final class CarManageComponent implements CarManageActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * One CarManageModel per component, passed to the presenter factory as its model.
   */
  private Provider<CarManageModel> carManageModelProvider;

  /**
   * Holds the exact view passed to the builder; every get() returns that same object.
   */
  private Provider<SupplierSearchContract.SupplierSearchView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached; each inject on this instance sets the same presenter.
   */
  private Provider<CarManagePresenter> carManagePresenterProvider;

  /**
   * Private: instances come only from Builder.build(), after its checks.
   */
  private CarManageComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The concrete Builder is private, so callers see only the interface and its view, appComponent
   * and build methods.
   */
  public static CarManageActivityComponent.Builder builder() {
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
    // Needs the repository manager, Gson and application wrappers; the model is created on the
    // presenter's first get(), not here.
    this.carManageModelProvider =
        DoubleCheck.provider(
            CarManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // No DoubleCheck is needed, since InstanceFactory already returns one fixed instance.
    // builder.view is non-null because build() checked it.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // The raw Provider cast, covered by the unchecked suppression, lets the CarManageModel
    // provider fill the factory's model parameter, matching the direct binding the class comment
    // describes.
    this.carManagePresenterProvider =
        DoubleCheck.provider(
            CarManagePresenter_Factory.create(
                (Provider) carManageModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CarManageActivity activity) {
    injectCarManageActivity(activity);
  }

  private CarManageActivity injectCarManageActivity(CarManageActivity instance) {
    // The first call builds model and presenter, querying the app component for its services.
    BaseActivity_MembersInjector.injectMPresenter(instance, carManagePresenterProvider.get());
    return instance;
  }

  private static final class Builder implements CarManageActivityComponent.Builder {
    /**
     * Required; build() fails if it is still null.
     */
    private SupplierSearchContract.SupplierSearchView view;

    private AppComponent appComponent;

    private Builder() {}

    @Override
    public CarManageActivityComponent build() {
      // The view check comes first, so a builder missing both parts reports the view.
      if (view == null) {
        throw new IllegalStateException(SupplierSearchContract.SupplierSearchView.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CarManageComponent(this);
    }

    @Override
    public Builder view(SupplierSearchContract.SupplierSearchView view) {
      // A null view throws immediately rather than at build time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper forwards get() to one framework getter and fails on a null result.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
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
      // The same application wrapper feeds both the model factory and the presenter factory.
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
      // No caching here; each get() asks the framework component again.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
