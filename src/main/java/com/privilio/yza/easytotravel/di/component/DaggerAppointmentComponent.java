/*
 * Supplies an AppointmentActivity with its presenter. It combines an AppointContract model and
 * view, provided by an AppointmentModule, with services taken from the app-wide AppComponent. Use
 * builder(), set both the module and the AppComponent, then call build(); the private constructor
 * runs initialize, which links the providers in the order their factories need them. inject then
 * gets the presenter from that graph and hands it to the activity through the framework's
 * base-activity injector. Model, contract model, view and presenter are cached per component
 * instance, while AppComponent services are requested again on every get().
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.AppointmentModelFactory;
import com.privilio.yza.easytotravel.di.module.AppointmentModule;
import com.privilio.yza.easytotravel.di.module.AppointmentViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.privilio.yza.easytotravel.mvp.model.AppointmentModel;
import com.privilio.yza.easytotravel.mvp.model.AppointmentModel_Factory;
import com.privilio.easytotravel.mvp.presenter.AppointmentPresenter;
import com.privilio.easytotravel.mvp.presenter.AppointmentPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.activity.AppointmentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAppointmentComponent implements AppointmentComponent {
  /**
   * Contract-typed model returned by the module, built from the concrete AppointmentModel provider
   * passed to its factory. Cached per component.
   */
  private Provider<AppointContract.AppointModel> provideModelProvider;

  /**
   * View from the module, cached so the module's view factory runs no more than once for this
   * component.
   */
  private Provider<AppointContract.AppointView> provideViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Concrete model depending on the repository manager, Gson and Application. DoubleCheck makes
   * the first get() create it and every later get() return that same object.
   */
  private Provider<AppointmentModel> appointmentModelProvider;

  private AppManagerProvider appManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Presenter over the model, view and four app-wide services. Because it is cached, two
   * activities injected by one component would share one presenter.
   */
  private Provider<AppointmentPresenter> appointmentPresenterProvider;

  /**
   * Only build() calls this, and only once both required inputs are known to be non-null.
   */
  private DaggerAppointmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence matches dependencies. The repository manager, Gson and Application providers
   * precede the model factory that takes them, and the model and view providers precede the
   * presenter factory. No model, view or presenter exists until the first get().
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.applicationComponent);

    this.gsonProvider = new GsonProvider(builder.applicationComponent);

    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);

    // Its dependencies are resolved lazily, when the model is first requested.
    this.appointmentModelProvider =
        DoubleCheck.provider(
            AppointmentModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Wraps the concrete model provider via the module. Both layers are cached, so the module sees
    // the same AppointmentModel each time.
    this.provideModelProvider =
        DoubleCheck.provider(
            AppointmentModelFactory.create(builder.appointmentModule, appointmentModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(AppointmentViewFactory.create(builder.appointmentModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.applicationComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.applicationComponent);

    this.appManagerProvider = new AppManagerProvider(builder.applicationComponent);

    // Argument order mirrors the factory's parameters. The Application provider is shared with the
    // model, so both receive the AppComponent's object.
    this.appointmentPresenterProvider =
        DoubleCheck.provider(
            AppointmentPresenter_Factory.create(
                provideModelProvider,
                provideViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AppointmentActivity activity) {
    // The injector returns the activity, but the value is unused because injection mutates the
    // instance.
    injectAppointmentActivity(activity);
  }

  private AppointmentActivity injectAppointmentActivity(AppointmentActivity instance) {
    // The first call triggers creation of the model, view and presenter. Later calls reuse the
    // cached presenter, which is assigned to the activity's presenter member.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, appointmentPresenterProvider.get());
    return instance;
  }

  // Each of these hands out one dependency of the app-wide component.
  private static class AppManagerProvider implements Provider<AppManager> {
    /**
     * Kept as a reference so each get() goes back to the AppComponent rather than caching a
     * result.
     */
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppManager get() {
      // Converts a null from the AppComponent into an immediate NullPointerException carrying this
      // message, so the failure points at the missing service and not at a later use.
      return Preconditions.checkNotNull(
          applicationComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider
      implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageLoader get() {
      // The image loader here is consumed only by the presenter factory.
      return Preconditions.checkNotNull(
          applicationComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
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
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          applicationComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      // Gson is wired only into the model factory in this component.
      return Preconditions.checkNotNull(
          applicationComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent applicationComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two mandatory inputs. Each setter rejects null immediately, and build() rejects an
   * unset one.
   */
  public static final class Builder {
    private AppointmentModule appointmentModule;

    private com.jess.arms.di.component.AppComponent applicationComponent;

    private Builder() {}

    public AppointmentComponent build() {
      if (appointmentModule == null) {
        // Reached, for example, by builder().initialize(appComponent).build() without
        // appointmentModule(...). The message names the missing module class.
        throw new IllegalStateException(
            AppointmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        // Same check for the app-wide component, raised when initialize(...) was never called.
        throw new IllegalStateException(
            com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Fields are read into providers during construction, so later changes to this builder do
      // not alter the returned component.
      return new DaggerAppointmentComponent(this);
    }

    /**
     * Repeated calls keep only the last module. A null fails here rather than at build().
     */
    public Builder appointmentModule(AppointmentModule appointmentModule) {
      this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
      return this;
    }

    /**
     * Records the app-wide component only. Nothing is wired until build().
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
