/*
 * Supplies the QualityTestFragment with its presenter, built from a QualityTestModule and an
 * application-wide AppComponent. Builder collects both, and build refuses to go on until each is
 * set. The constructor then runs initialize once to chain the providers: adapters read shared
 * objects from AppComponent and feed the model factory, the module turns that model into a
 * TestContract.Model and supplies the View2, and all of these feed the presenter factory. Each
 * DoubleCheck-wrapped provider creates its object on the first get and returns that same instance
 * afterwards, so every fragment injected through one component gets the same presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.ProvideQualityTestModelFactory;
import com.privilio.yza.easytotravel.di.module.ProvideQualityTestViewFactory;
import com.privilio.yza.easytotravel.di.module.QualityTestModule;
import com.privilio.yza.easytotravel.mvp.contract.TestContract;
import com.privilio.yza.easytotravel.mvp.model.QualityTestModel;
import com.privilio.yza.easytotravel.mvp.model.QualityTestModelFactory;
import com.privilio.easytotravel.mvp.presenter.QualityTestPresenter;
import com.privilio.easytotravel.mvp.presenter.QualityTestPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.QualityTestFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerQualityTestComponent implements QualityTestComponent {
  private Provider<QualityTestModel> qualityTestModelProvider;

  private Provider<TestContract.Model> qualityTestInteractorProvider;

  private Provider<TestContract.View2> qualityTestViewProvider;

  private Provider<QualityTestPresenter> qualityTestPresenterProvider;

  /**
   * None of the six adapter fields caches a value: every get asks appComponent again and throws
   * NullPointerException if it returns null.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private DaggerQualityTestComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The adapters must be assigned before the factories below, because those factories receive
    // these fields as arguments; creating them later would pass null.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes the model get built only once, on first demand, from the repository
    // manager, Gson and Application; later gets return the cached model.
    this.qualityTestModelProvider =
        DoubleCheck.provider(QualityTestModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // The module's provide method receives the cached QualityTestModel, and because this provider
    // is wrapped too, the TestContract.Model it returns is computed only once.
    this.qualityTestInteractorProvider =
        DoubleCheck.provider(ProvideQualityTestModelFactory.create(builder.qualityTestModule, qualityTestModelProvider));

    // The view comes from the module, not from a value passed to the builder; the wrapper means
    // that module method runs at most once for each component.
    this.qualityTestViewProvider =
        DoubleCheck.provider(ProvideQualityTestViewFactory.create(builder.qualityTestModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // This is assigned last because it depends on every provider above. The first get cascades
    // through the interactor and view providers, and later gets reuse the one presenter.
    this.qualityTestPresenterProvider =
        DoubleCheck.provider(QualityTestPresenterFactory.create(qualityTestInteractorProvider, qualityTestViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, errorHandlerProvider));
  }

  @Override
  public void inject(QualityTestFragment qualityTestFragment) {
    injectQualityTestFragment(qualityTestFragment);
  }

  /**
   * Asking the provider here builds the presenter on the first injection and reuses it afterwards;
   * the base-fragment injector stores it in the fragment's presenter field.
   */
  private QualityTestFragment injectQualityTestFragment(QualityTestFragment qualityTestFragment) {
    BaseFragment_MembersInjector.injectMPresenter(qualityTestFragment, qualityTestPresenterProvider.get());

    return qualityTestFragment;
  }

  public static final class Builder {
    private QualityTestModule qualityTestModule;

    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before appComponent, so when both are missing the message names the
     * module. The setters already reject null, so these checks only catch a value that was never
     * set.
     */
    public QualityTestComponent build() {
      if (qualityTestModule == null) {
        throw new IllegalStateException(QualityTestModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerQualityTestComponent(this);
    }

    /**
     * A null argument throws NullPointerException here rather than at build time; returns this so
     * calls can be chained.
     */
    public Builder qualityTestModule(QualityTestModule qualityTestModule) {
      this.qualityTestModule = checkNotNull(qualityTestModule);
      return this;
    }

    /**
     * Only records the AppComponent; no provider is wired until build runs the constructor. Null
     * fails here with NullPointerException.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.repositoryManager() into a Provider for the model factory; it holds only
   * the component reference, so each get queries it again.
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
   * Supplies the AppManager from appComponent.appManager() as the presenter factory's last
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
