/*
 * Builds the object graph behind an OcrDetectFragment. A Builder collects an OcrDetectModule and
 * an AppComponent. The component then wires providers that pull shared services from that
 * AppComponent: repository manager, Gson, Application, error handler, image loader and app
 * manager. These feed an OcrDetectModel, which the module turns into the contract Model, while the
 * module also supplies the View2. Both go into an OcrDetectPresenter together with the services,
 * and injectFragment hands that presenter to the fragment. The model, contract model, view and
 * presenter are cached for the life of one component, while the AppComponent-backed providers
 * query it again on every get().
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.OcrDetectModule;
import com.privilio.yza.easytotravel.di.module.OcrDetectModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.OcrDetectViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.privilio.yza.easytotravel.mvp.model.OcrDetectModel;
import com.privilio.yza.easytotravel.mvp.model.OcrDetectModelFactory;
import com.privilio.easytotravel.mvp.presenter.OcrDetectPresenter;
import com.privilio.easytotravel.mvp.presenter.OcrDetectPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.OcrDetectFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance holds its own cache, so two fragments injected from one component receive the same
 * presenter, while a component built per fragment gives each fragment its own.
 */
public final class DaggerOcrDetectFragmentComponent implements OcrDetectComponent {
  /**
   * Yields the IRepositoryManager from appComponent.repositoryManager() and is passed only to the
   * model factory.
   */
  private AppManagerProvider appManagerProvider;
  private GsonProvider gsonProvider;
  /**
   * Shared by the model factory and the presenter factory, so both receive whatever
   * appComponent.application() returns.
   */
  private ApplicationProvider applicationProvider;
  private Provider<OcrDetectModel> modelProvider;
  private Provider<CstmIdContract.Model> iModelProvider;
  private Provider<CstmIdContract.View2> iViewProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  /**
   * Yields the AppManager from appComponent.appManager(); it is the last argument of the presenter
   * factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private Provider<OcrDetectPresenter> presenterProvider;

  private DaggerOcrDetectFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the provider fields passed to it. A
   * factory created before one of its input fields is assigned would hold null and fail only on
   * its first get(). So modelProvider must be set before iModelProvider, and iModelProvider and
   * iViewProvider before presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first result, so the OcrDetectModel is built once per component
    // however many consumers ask for it.
    this.modelProvider =
        DoubleCheck.provider(
            OcrDetectModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    this.iModelProvider =
        DoubleCheck.provider(
            OcrDetectModuleModelFactory.create(builder.module, modelProvider));
    // The View2 is obtained through the module given to the builder, and it is cached like the
    // model.
    this.iViewProvider =
        DoubleCheck.provider(
            OcrDetectViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The first presenterProvider.get() walks the whole chain. It builds the presenter, which
    // pulls the contract model, which pulls the OcrDetectModel and, through it, the three
    // AppComponent services.
    this.presenterProvider =
        DoubleCheck.provider(
            OcrDetectPresenterFactory.create(
                iModelProvider,
                iViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void injectFragment(OcrDetectFragment fragment) {
    injectOcrDetectFragment(fragment);
  }

  /**
   * Resolves the cached presenter and assigns it to the fragment's presenter field. It returns the
   * same instance, which injectFragment ignores.
   */
  private OcrDetectFragment injectOcrDetectFragment(OcrDetectFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build(). Each setter throws NullPointerException at once on
   * a null argument, and build() throws IllegalStateException naming the type whose setter was
   * never called.
   */
  public static final class Builder {
    private OcrDetectModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    public OcrDetectComponent build() {
      // The module is checked first, so if both inputs are missing the message names
      // OcrDetectModule.
      if (module == null) {
        throw new IllegalStateException(
            OcrDetectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Construction only stores the AppComponent inside the nested providers; none of its
      // accessors runs until some provider's get() is called.
      return new DaggerOcrDetectFragmentComponent(this);
    }

    public Builder ocrDetectModule(OcrDetectModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to the Provider interface. The nested providers below follow
   * the same pattern, each with a different accessor and return type.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.repositoryManager(), typed as IRepositoryManager; a null result throws
   * NullPointerException with the message shown.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return provideAppManager();
    }

    public IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return provideRxErrorHandler();
    }

    public RxErrorHandler provideRxErrorHandler() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.appManager(), typed as AppManager; the presenter factory is its only
   * consumer in this component.
   */
  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final com.jess.arms.di.component.AppComponent appComponent;

    RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return provideRepositoryManager();
    }

    public AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
