/*
 * Supplies the SearchCarActivity with its presenter, built from a SearchCarModule and an
 * application-wide AppComponent. Builder gathers both, and build throws IllegalStateException
 * unless each was set. The constructor's initialize call then chains providers in dependency
 * order: adapters over AppComponent feed the SearchCarModel factory, the module converts that
 * model into a CarListContract.Model and provides the CarListContract.View, and the presenter
 * factory consumes them together with the remaining adapters. DoubleCheck wrapping means each
 * model, view and presenter is created once per component on first demand, so repeated inject
 * calls share one presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.ProvideSearchCarModelFactory;
import com.privilio.yza.easytotravel.di.module.ProvideSearchCarViewFactory;
import com.privilio.yza.easytotravel.di.module.SearchCarModule;
import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.SearchCarModel;
import com.privilio.yza.easytotravel.mvp.model.SearchCarModelFactory;
import com.privilio.easytotravel.mvp.presenter.SearchCarPresenter;
import com.privilio.easytotravel.mvp.presenter.SearchCarPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchCarComponent implements SearchCarComponent {
  private Provider<SearchCarModel> searchCarModelProvider;

  private Provider<CarListContract.Model> searchCarInteractorProvider;

  private Provider<CarListContract.View> searchCarViewProvider;

  private Provider<SearchCarPresenter> searchCarPresenterProvider;

  /**
   * These adapter fields hold only the AppComponent reference; every get asks it again and throws
   * NullPointerException on a null result.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private DaggerSearchCarComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the factories further down take these fields as arguments, and they
    // would still be null if set later.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Built lazily on the first get from the repository manager, Gson and Application, then cached
    // for the component's lifetime.
    this.searchCarModelProvider =
        DoubleCheck.provider(SearchCarModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // The module receives the cached SearchCarModel and returns the contract-typed interactor;
    // wrapping keeps that module call to a single run.
    this.searchCarInteractorProvider =
        DoubleCheck.provider(ProvideSearchCarModelFactory.create(builder.searchCarModule, searchCarModelProvider));

    // The view comes from the module instead of the builder; the module method runs at most once
    // for each component.
    this.searchCarViewProvider =
        DoubleCheck.provider(ProvideSearchCarViewFactory.create(builder.searchCarModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Assigned last since it depends on every provider above. Its first get pulls the interactor,
    // view and adapters; later gets return the same presenter.
    this.searchCarPresenterProvider =
        DoubleCheck.provider(SearchCarPresenterFactory.create(searchCarInteractorProvider, searchCarViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, errorHandlerProvider));
  }

  @Override
  public void inject(SearchCarActivity searchCarActivity) {
    injectSearchCarActivity(searchCarActivity);
  }

  /**
   * The provider call here builds the presenter on the first injection; the base-activity injector
   * then sets it on the activity's presenter field.
   */
  private SearchCarActivity injectSearchCarActivity(SearchCarActivity searchCarActivity) {
    BaseActivity_MembersInjector.injectMPresenter(searchCarActivity, searchCarPresenterProvider.get());

    return searchCarActivity;
  }

  public static final class Builder {
    private SearchCarModule searchCarModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so if both values are missing the exception names
     * SearchCarModule. The setters already reject null, so these checks only catch values that
     * were never supplied.
     */
    public SearchCarComponent build() {
      if (searchCarModule == null) {
        throw new IllegalStateException(SearchCarModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerSearchCarComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException instead of at build; returns this for
     * chaining.
     */
    public Builder searchCarModule(SearchCarModule searchCarModule) {
      this.searchCarModule = checkNotNull(searchCarModule);
      return this;
    }

    /**
     * Only stores the component; providers are wired later by the constructor. Null fails
     * immediately.
     */
    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Gives the model factory the repository manager from appComponent, fetched again on each get.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppManager from appComponent.appManager() as the presenter factory's final
   * argument.
   */
  private static class ErrorHandlerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
