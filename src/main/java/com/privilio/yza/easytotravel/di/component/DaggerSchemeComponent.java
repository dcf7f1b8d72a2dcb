/*
 * Supplies the SchemeFragment with its presenter, built from an application-wide AppComponent and
 * a SchemeContract.View2 instance given to the builder. Callers reach the builder only through the
 * SchemeComponent.Builder interface. build demands both values, and the constructor then runs
 * initialize to create adapters over AppComponent, a cached SchemeModel built from those adapters,
 * and a cached presenter that takes the model, the supplied view and the remaining adapters.
 * Because the presenter provider is DoubleCheck-wrapped, the first inject creates it and every
 * later inject on the same component reuses it.
 */
package com.privilio.yza.easytotravel.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.mvp.contract.SchemeContract;
import com.privilio.yza.easytotravel.mvp.model.SchemeModel;
import com.privilio.yza.easytotravel.mvp.model.SchemeModelFactory;
import com.privilio.easytotravel.mvp.presenter.SchemePresenter;
import com.privilio.easytotravel.mvp.presenter.SchemePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SchemeFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSchemeComponent implements SchemeComponent {
  private Provider<SchemeModel> schemeModelProvider;

  private Provider<SchemeContract.View2> schemeView;

  private Provider<SchemePresenter> schemePresenterProvider;

  /**
   * Each adapter field below queries appComponent again on every get and throws
   * NullPointerException when the component returns null.
   */
  private AppManagerProvider appManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private DaggerSchemeComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns the interface type, so callers configure the component through schemeView and
   * initialize.
   */
  public static SchemeComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The adapters have to exist before the model and presenter factories read these fields;
    // reordering would hand those factories null providers.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Cached after the first get. The model feeds the presenter directly, with no module step
    // turning it into a contract type.
    this.schemeModelProvider =
        DoubleCheck.provider(SchemeModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));

    // Wraps the caller's view so every get returns that same object. build has already ensured it
    // is non-null.
    this.schemeView = InstanceFactory.create(builder.schemeView);

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    // Created last because it needs all the providers above. The first get builds the model and
    // then the presenter, and later gets reuse both.
    this.schemePresenterProvider =
        DoubleCheck.provider(SchemePresenterFactory.create((Provider) schemeModelProvider, schemeView, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, errorHandlerProvider));
  }

  @Override
  public void inject(SchemeFragment schemeFragment) {
    injectSchemeFragment(schemeFragment);
  }

  /**
   * Calling get here is what builds the presenter on the first injection; the base-fragment
   * injector stores the result in the fragment's presenter field.
   */
  private SchemeFragment injectSchemeFragment(SchemeFragment schemeFragment) {
    BaseFragment_MembersInjector.injectMPresenter(schemeFragment, schemePresenterProvider.get());

    return schemeFragment;
  }

  /**
   * Private, so builder() is the only way to get one; it relies on the implicit no-argument
   * constructor and starts with both fields null.
   */
  private static final class Builder implements SchemeComponent.Builder {
    private SchemeContract.View2 schemeView;

    private com.jess.arms.di.component.AppComponent appComponent;

    @Override
    public SchemeComponent.Builder schemeView(SchemeContract.View2 schemeView) {
      return setSchemeView(schemeView);
    }

    @Override
    public SchemeComponent.Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    /**
     * appComponent is checked before the view, so when neither was set the exception names
     * AppComponent.
     */
    @Override
    public SchemeComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }

      if (schemeView == null) {
        throw new IllegalStateException(SchemeContract.View2.class.getCanonicalName() + " must be set");
      }

      return new DaggerSchemeComponent(this);
    }

    /**
     * schemeView and initialize delegate here, and null is rejected at once with NullPointerException.
     */
    public Builder setSchemeView(SchemeContract.View2 schemeView) {
      this.schemeView = checkNotNull(schemeView);
      return this;
    }

    /**
     * Target of initialize; a null component fails here rather than at build.
     */
    public Builder setAppComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts appComponent.repositoryManager() for the model factory and keeps no copy of the result.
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
