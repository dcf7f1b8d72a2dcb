package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.model.SupplierSchemeModel;
import com.privilio.yza.easytotravel.mvp.model.SupplierSchemeModelFactory;
import com.privilio.easytotravel.mvp.presenter.SupplierSchemePresenter;
import com.privilio.easytotravel.mvp.presenter.SupplierSchemePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the supplier-scheme screen on top of an a_2 instance. The view is a
 * SupplierCarPlanContract.View object supplied directly to the builder.
 */
public final class DaggerSupplierSchemeComponent implements SupplierSchemeComponent {
  private Provider_appManager appManagerProvider;

  private Provider_gson gsonProvider;

  private Provider_application applicationProvider;

  private Provider<SupplierSchemeModel> supplierSchemeModelProvider;

  private Provider<SupplierCarPlanContract.View> viewProvider;

  private Provider_rxErrorHandler rxErrorHandlerProvider;

  private Provider_imageLoader imageLoaderProvider;

  private Provider_repositoryManager repositoryManagerProvider;

  private Provider<SupplierSchemePresenter> supplierSchemePresenter;

  private DaggerSupplierSchemeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes only the interface type. Because Builder is private, configuration from outside goes
   * through setModule and setAppComponent.
   */
  public static SupplierSchemeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory captures every provider assigned above it. Moving a
   * provider below that call would leave the factory holding null.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new Provider_appManager(builder.appComponent);
    this.gsonProvider = new Provider_gson(builder.appComponent);
    this.applicationProvider = new Provider_application(builder.appComponent);
    // DoubleCheck caches the SupplierSchemeModel, so all presenter lookups in this component share
    // it.
    this.supplierSchemeModelProvider =
        DoubleCheck.provider(
            SupplierSchemeModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the very object passed to withModule on every get(). build() has
    // already ensured it is not null.
    this.viewProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new Provider_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new Provider_imageLoader(builder.appComponent);
    this.repositoryManagerProvider = new Provider_repositoryManager(builder.appComponent);
    // The presenter is cached, so repeated inject() calls return one presenter bound to the view
    // given to the builder, whatever activity is being injected.
    this.supplierSchemePresenter =
        DoubleCheck.provider(
            SupplierSchemePresenterFactory.create(
                (Provider) supplierSchemeModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void inject(SupplierSchemeActivity activity) {
    injectSupplierSchemeActivity(activity);
  }

  /**
   * The first call creates the model and presenter. Later calls reuse them and return the activity
   * unchanged apart from the presenter.
   */
  private SupplierSchemeActivity injectSupplierSchemeActivity(SupplierSchemeActivity instance) {
    com.jess.arms.a.d.a(instance, supplierSchemePresenter.get());
    return instance;
  }

  /**
   * Null passed to a setter fails at once with NullPointerException. A value that was never set
   * fails in build() with IllegalStateException.
   */
  private static final class Builder implements SupplierSchemeComponent.Builder {
    private SupplierCarPlanContract.View module;

    private com.jess.arms.b.a.a_2 appComponent;

    private Builder() {}

    @Override
    public SupplierSchemeComponent build() {
      // appComponent is checked first, so with both values missing the error names a_2 rather than
      // the view type.
      if (appComponent == null) {
        throw new IllegalStateException(
            com.jess.arms.b.a.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            SupplierCarPlanContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierSchemeComponent(this);
    }

    @Override
    public SupplierSchemeComponent.Builder setModule(SupplierCarPlanContract.View module) {
      return withModule(module);
    }

    public Builder withModule(SupplierCarPlanContract.View module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SupplierSchemeComponent.Builder setAppComponent(com.jess.arms.b.a.a_2 appComponent) {
      return withAppComponent(appComponent);
    }

    public Builder withAppComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * No caching: each get() calls b() on appComponent. A null result throws NullPointerException
   * with the message below, as in all Provider_ classes in this file.
   */
  private static class Provider_repositoryManager implements Provider<com.jess.arms.c.d> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_repositoryManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.d get() {
      return Preconditions.checkNotNull(
          appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_imageLoader
      implements Provider<com.jess.arms.http.imageloader.c_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_imageLoader(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.http.imageloader.c_2 get() {
      return Preconditions.checkNotNull(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_rxErrorHandler implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_rxErrorHandler(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_application implements Provider<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_application(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_gson implements Provider<com.google.gson.e> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_gson(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.e get() {
      return Preconditions.checkNotNull(
          appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_appManager implements Provider<com.jess.arms.c.i> {
    private final com.jess.arms.b.a.a_2 appComponent;

    Provider_appManager(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.i get() {
      return Preconditions.checkNotNull(
          appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
