/*
 * Wires the month-pay screen's dependencies by hand, in Dagger's generated shape. A Builder takes
 * a MonthPayModule and an AppComponent, the constructor builds the provider graph once, and inject
 * sets the presenter on a MonthPayActivity. AppComponent services are fetched through uncached
 * adapters. The model, its contract binding, the view binding and the presenter are each wrapped
 * in DoubleCheck, so one component instance yields a single instance of each. The presenter takes
 * six providers, and no fragments or permissions helper are wired.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.MonthPayModule;
import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;
import com.privilio.yza.easytotravel.mvp.model.MonthPayModel;
import com.privilio.yza.easytotravel.mvp.model.MonthPayModel_Factory;
import com.privilio.easytotravel.mvp.presenter.MonthPayPresenter;
import com.privilio.easytotravel.mvp.presenter.MonthPayPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.MonthPayActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 月结
 */
 public final class MonthPayComponent implements MonthPayActivityInjector {
  /**
   * Only build creates instances, and it first verifies that both dependencies are set.
   */
  private MonthPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }
  /**
   * Each field is set once in initialize. The fields typed Provider<...> are DoubleCheck caches
   * that live as long as this component instance.
   */
  private CoreProvider coreProvider;
  private GsonProvider gsonProvider;
  private ApplicationProvider applicationProvider;
  private Provider<MonthPayModel> monthPayModelProvider;
  private Provider<MonthlyPayContract.Model> monthPayModelDepProvider;
  private Provider<MonthlyPayContract.View2> monthPayViewDepProvider;
  private ErrorHandlerProvider errorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  private AppManagerProvider appManagerProvider;
  private Provider<MonthPayPresenter> monthPayPresenterProvider;
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
// The adapters come first because the model factory below captures these field values. Moving it
// above them would pass nulls.
this.coreProvider = new CoreProvider(builder.appComponent);
this.gsonProvider = new GsonProvider(builder.appComponent);
this.applicationProvider = new ApplicationProvider(builder.appComponent);
this.monthPayModelProvider =
  DoubleCheck.provider(MonthPayModel_Factory.create(coreProvider, gsonProvider, applicationProvider));
this.monthPayModelDepProvider =
  DoubleCheck.provider(com.privilio.yza.easytotravel.di.module.MonthPayModelFactory.create(
	builder.monthPayModule, monthPayModelProvider));
this.monthPayViewDepProvider =
  DoubleCheck.provider(
  com.privilio.yza.easytotravel.di.module.MonthPayViewFactory.create(builder.monthPayModule));
this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
this.appManagerProvider = new AppManagerProvider(builder.appComponent);
// Argument order must follow MonthPayPresenter_Factory.create. All six providers passed here are
// assigned above.
this.monthPayPresenterProvider =
   DoubleCheck.provider(
         MonthPayPresenter_Factory.create(
               monthPayModelDepProvider,
               monthPayViewDepProvider,
               errorHandlerProvider,
               applicationProvider,
               imageLoaderProvider,
               appManagerProvider));
}

  /**
   * Only the presenter is injected. The first call creates it and its model through the
   * DoubleCheck chain, and later calls on this component reuse them.
   */
  @Override
  public void inject(MonthPayActivity activity) {
    injectMonthPayActivity(activity);
  }

  private MonthPayActivity injectMonthPayActivity(MonthPayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, monthPayPresenterProvider.get());
    return instance;
  }
  /**
   * build returns the MonthPayActivityInjector interface, so callers never see the concrete class.
   */
  public static final class Builder {
    private MonthPayModule monthPayModule;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking MonthPayModule
     * before AppComponent.
     */
    public MonthPayActivityInjector build() {
      if (monthPayModule == null) {
        throw new IllegalStateException(MonthPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MonthPayComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException. If the setter is called more than once,
     * the last value wins.
     */
    public Builder monthPayModule(MonthPayModule monthPayModule) {
      this.monthPayModule = Preconditions.checkNotNull(monthPayModule);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Forwards to the AppComponent on every get() with no caching, and a null result throws a
   * NullPointerException with the message below. The other adapters in this class follow the same
   * pattern.
   */
  private static class CoreProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    CoreProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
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
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
