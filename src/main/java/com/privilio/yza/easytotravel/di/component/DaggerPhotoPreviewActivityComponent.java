/*
 * Assembles the dependencies of a PhotoPreviewActivity. A Builder takes a PhotoPreviewModule and
 * an AppComponent. The component creates uncached providers over six AppComponent services. Three
 * of them build a PhotoPreviewModel, which the module adapts into the PhotoPreviewContract.Model,
 * and the module also supplies the View2. A PhotoPreviewPresenter is built from those two and the
 * remaining services. injectActivity places that presenter in the activity, and everything from
 * the model up to the presenter is created at most once per component.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.PhotoPreviewModule;
import com.privilio.yza.easytotravel.di.module.PhotoPreviewModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.PhotoPreviewViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.privilio.yza.easytotravel.mvp.model.PhotoPreviewModel;
import com.privilio.yza.easytotravel.mvp.model.PhotoPreviewModelFactory;
import com.privilio.easytotravel.mvp.presenter.PhotoPreviewPresenter;
import com.privilio.easytotravel.mvp.presenter.PhotoPreviewPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.PhotoPreviewActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Caching is per instance, so injecting two activities with one component hands both the same
 * presenter, whereas a fresh component per activity keeps them separate.
 */
public final class DaggerPhotoPreviewActivityComponent implements PhotoPreviewComponent {
  /**
   * Backed by appComponent.repositoryManager(); PhotoPreviewModelFactory is its only user.
   */
  private AppManagerProvider appManagerProvider;
  private GsonProvider gsonProvider;
  /**
   * Passed to both the model factory and the presenter factory; each get() calls
   * appComponent.application() again.
   */
  private ApplicationProvider applicationProvider;
  private Provider<PhotoPreviewModel> modelProvider;
  private Provider<PhotoPreviewContract.Model> iModelProvider;
  /**
   * The View2 produced by PhotoPreviewViewFactory from the module.
   */
  private Provider<PhotoPreviewContract.View2> iViewProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  private ImageLoaderProvider imageLoaderProvider;
  /**
   * Backed by appComponent.appManager(); consumed only by the presenter factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;
  private Provider<PhotoPreviewPresenter> presenterProvider;

  private DaggerPhotoPreviewActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps follow the dependency chain because each factory receives the field values current
   * at the call. If presenterProvider were created before iModelProvider and iViewProvider, it
   * would hold nulls, and the first injection would fail with a NullPointerException.
   */
  private void initialize(final Builder builder) {
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The first get() builds the PhotoPreviewModel from the repository manager, Gson and
    // Application; DoubleCheck returns that same object afterwards.
    this.modelProvider =
        DoubleCheck.provider(
            PhotoPreviewModelFactory.create(
                appManagerProvider, gsonProvider, applicationProvider));
    // The module turns the cached PhotoPreviewModel into the contract Model, which is then cached
    // as well.
    this.iModelProvider =
        DoubleCheck.provider(
            PhotoPreviewModuleModelFactory.create(builder.module, modelProvider));
    // Needs only the module, so no AppComponent service is touched to produce the view.
    this.iViewProvider =
        DoubleCheck.provider(PhotoPreviewViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Inputs follow the presenter factory's order: contract model, view, error handler,
    // Application, image loader, app manager.
    this.presenterProvider =
        DoubleCheck.provider(
            PhotoPreviewPresenterFactory.create(
                iModelProvider,
                iViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                repositoryManagerProvider));
  }

  @Override
  public void injectActivity(PhotoPreviewActivity activity) {
    injectPhotoPreviewActivity(activity);
  }

  /**
   * presenterProvider.get() triggers the whole chain on first use. The resulting presenter is
   * assigned to the activity through BaseActivity_MembersInjector, and the activity is returned
   * unchanged.
   */
  private PhotoPreviewActivity injectPhotoPreviewActivity(PhotoPreviewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Holds the two mandatory inputs until build(). A null passed to either setter throws
   * NullPointerException immediately, and a setter that was never called makes build() throw
   * IllegalStateException.
   */
  public static final class Builder {
    private PhotoPreviewModule module;
    private com.jess.arms.di.component.AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the PhotoPreviewComponent interface, hiding the concrete class from callers.
     */
    public PhotoPreviewComponent build() {
      // The module is checked before the AppComponent, so when both are missing only
      // PhotoPreviewModule appears in the message.
      if (module == null) {
        throw new IllegalStateException(
            PhotoPreviewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoPreviewActivityComponent(this);
    }

    public Builder photoPreviewModule(PhotoPreviewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent and returns the builder for chaining; no providers are created until
     * build() runs.
     */
    public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps appComponent.application() as a Provider. The five classes below repeat this shape, each
   * for one other accessor.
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
   * Returns appComponent.repositoryManager() typed as IRepositoryManager; a null from the
   * AppComponent throws NullPointerException with the message given.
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

  /**
   * Each get() asks the AppComponent for its RxErrorHandler, which is then passed to the
   * presenter.
   */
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
   * Returns appComponent.appManager() typed as AppManager, throwing NullPointerException if it is
   * null.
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
