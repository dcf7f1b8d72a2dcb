/*
 * Creates a QualitySucPresenter and supplies it to a QualitySucFragment, drawing on a
 * QualitySucModule and the shared AppComponent gathered by the Builder. The constructor wires
 * providers so that each factory receives providers that are already assigned. AppComponent
 * adapters answer every get() by calling the component again. The concrete QualitySucModel, the
 * QualitySucContract model and view, and the presenter are DoubleCheck-wrapped: built lazily and
 * only once per component instance. inject() takes the cached presenter and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.QualitySucModule;
import com.privilio.yza.easytotravel.di.module.QualitySucModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.QualitySucViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;
import com.privilio.yza.easytotravel.mvp.model.QualitySucModel;
import com.privilio.yza.easytotravel.mvp.model.QualitySucModelFactory;
import com.privilio.easytotravel.mvp.presenter.QualitySucPresenter;
import com.privilio.easytotravel.mvp.presenter.QualitySucPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.QualitySucFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the {@link QualitySucPresenter} and injects it into {@link QualitySucFragment}.
 */
public final class QualitySucComponent implements QualitySucFragmentComponent {
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    /**
     * Comes only from the module through QualitySucViewFactory and is cached alongside the
     * presenter.
     */
    private Provider<QualitySucContract.View> viewProvider;
    private Provider<QualitySucContract.Model> modelProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<QualitySucModel> qualitySucModelProvider;
    /**
     * Because of DoubleCheck, each inject() through one component receives the same
     * QualitySucPresenter; two fragments injected by one instance would share it.
     */
    private Provider<QualitySucPresenter> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Private; build() has already ensured both the module and the AppComponent are non-null
     * before initialize reads them.
     */
    private QualitySucComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call copies the current field values, so the three AppComponent adapters used by
     * the model factory are assigned first and the presenter factory comes last. Running a create
     * before its inputs were assigned would pass it null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The concrete model is built from the repository manager, Gson and Application adapters
        // and cached per component.
        this.qualitySucModelProvider = DoubleCheck.provider(QualitySucModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory takes the cached concrete-model provider and yields the
        // QualitySucContract.Model for the presenter.
        this.modelProvider = DoubleCheck.provider(QualitySucModuleModelFactory.create(builder.module, qualitySucModelProvider));
        this.viewProvider = DoubleCheck.provider(QualitySucViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Arguments are providers in the order model, view, error handler, Application, image
        // loader, AppManager; only the first two are cached here.
        this.presenterProvider = DoubleCheck.provider(QualitySucPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(QualitySucFragment qualitySucFragment) {
        // The fragment returned by injectFragment is discarded.
        injectFragment(qualitySucFragment);
    }

    private QualitySucFragment injectFragment(QualitySucFragment instance) {
        // The first get() creates the cached model, view and presenter; every later call returns
        // that same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Calls appManager() on the stored AppComponent on each get() rather than keeping the result.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from the accessor becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * One instance is shared by the concrete model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the presenter factory.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Consumed only by the concrete model factory.
     */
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

    /**
     * Consumed only by the presenter factory.
     */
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

    /**
     * Both inputs start null. The setters reject null, so build() fails only if a setter was never
     * called.
     */
    public static final class Builder {
        private QualitySucModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public QualitySucFragmentComponent build() {
            // Checked first, so when both inputs are missing the exception names QualitySucModule.
            if (module == null) {
                throw new IllegalStateException(QualitySucModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new QualitySucComponent(this);
        }

        public Builder qualitySucModule(QualitySucModule module) {
            // Returns this for chaining, as in
            // builder().qualitySucModule(m).initialize(app).build(); a second call replaces the
            // module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only records the AppComponent; the providers are wired later, inside build().
         */
        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Used only by the concrete model factory; it asks the AppComponent again on each get().
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
