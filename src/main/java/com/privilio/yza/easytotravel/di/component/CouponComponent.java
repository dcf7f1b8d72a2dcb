/*
 * Wires the coupon screen's presenter and injects it into a CouponActivity. CouponComponentBuilder
 * must receive a CouponModule and an AppComponent, and build() throws IllegalStateException when
 * either is absent. Construction runs initialize, which links adapters over the app component, a
 * cached CouponModel, the module's CouponContract model and view bindings, and a cached
 * CouponPresenter built from all of them. Objects are created lazily, on the first inject call.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.privilio.easytotravel.mvp.presenter.CouponPresenter;
import com.privilio.easytotravel.mvp.presenter.CouponPresenterFactory;
import com.privilio.yza.easytotravel.di.module.CouponModule;
import com.privilio.yza.easytotravel.di.module.CouponModule_ProvideCouponModelFactory;
import com.privilio.yza.easytotravel.di.module.CouponModule_ProvideCouponViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.CouponContract;
import com.privilio.yza.easytotravel.mvp.model.CouponModel;
import com.privilio.yza.easytotravel.mvp.model.CouponModelFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.CouponActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CouponComponent implements CouponActivityComponent {
  /**
   * Provider fields are filled only by initialize and are read-only afterwards.
   */
  private AppCacheProvider appCacheProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * One CouponModel, made on first get() from the repository manager, Gson and Application
   * adapters and then reused.
   */
  private Provider<CouponModel> couponModel;

  /**
   * The module's CouponContract.Model binding, layered on the cached couponModel and cached
   * itself.
   */
  private Provider<CouponContract.Model> couponRepository;

  /**
   * Comes from the module alone; no app-wide object is involved.
   */
  private Provider<CouponContract.CouponView> couponViewRepository;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Cached, so all activities injected by one component instance get the same presenter.
   */
  private Provider<CouponPresenter> couponPresenter;

  /**
   * Private so only build(), after its null checks, can create a component.
   */
  private CouponComponent(CouponComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Hands back a builder with no inputs set yet.
   */
  public static CouponComponentBuilder builder() {
    return new CouponComponentBuilder();
  }

  /**
   * Steps run in dependency order because each factory captures the provider values passed to it;
   * an unassigned field would be captured as null. Wrapping in DoubleCheck creates nothing until
   * the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CouponComponentBuilder builder) {

    this.appCacheProvider = new AppCacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck creates the model once on the first get() and returns that instance afterwards,
    // even across threads.
    this.couponModel =
        DoubleCheck.provider(CouponModelFactory.create(appCacheProvider, gsonProvider, applicationProvider));
    // Must follow couponModel; the module is taken from the builder here.
    this.couponRepository =
        DoubleCheck.provider(
            CouponModule_ProvideCouponModelFactory.create(
                builder.couponModule, couponModel));
    // Built from the module only.
    this.couponViewRepository =
        DoubleCheck.provider(CouponModule_ProvideCouponViewFactory.create(builder.couponModule));
    // Only the presenter uses these three adapters.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Top of the chain: repository, view and four adapters go in; the Application adapter is the
    // same one the model reads.
    this.couponPresenter =
        DoubleCheck.provider(
            CouponPresenterFactory.newFactory(
                couponRepository,
                couponViewRepository,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Ignores the instance injectActivity returns.
   */
  @Override
  public void inject(CouponActivity activity) {
    injectActivity(activity);
  }

  private CouponActivity injectActivity(CouponActivity instance) {
    // The first call resolves model, bindings and presenter; a null from any app component
    // accessor becomes a NullPointerException here.
    BaseActivity_MembersInjector.injectMPresenter(instance, couponPresenter.get());
    return instance;
  }

  /**
   * Keeps the two required inputs until build(); setters chain by returning this builder.
   */
  public static final class CouponComponentBuilder {
    private CouponModule couponModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private CouponComponentBuilder() {}

    public CouponActivityComponent build() {
      // Checked first, so missing both inputs reports CouponModule.
      if (couponModule == null) {
        throw new IllegalStateException(com.privilio.yza.easytotravel.di.module.CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CouponComponent(this);
    }

    public CouponComponentBuilder couponModule(CouponModule couponModule) {
      // Null is rejected right away with NullPointerException, leaving build() to catch only
      // inputs never set.
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public CouponComponentBuilder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      // All adapters built in initialize read from this app component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter calls its app component accessor on every get() and stores nothing.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null appManager() is raised as a NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by both the model factory and the presenter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the model factory.
   */
  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the app component's repository manager to the model factory.
   */
  private static class AppCacheProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppCacheProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.integration.IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
