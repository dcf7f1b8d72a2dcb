/*
 * Assembles the presenter for BaoFuPayPageActivity. Builder takes a BaoFuPayPageModule and an
 * AppComponent, and initialize links providers from AppComponent lookups through BaoFuPayPageModel
 * and the module's ReviewContract model and view bindings to BaoFuPayPagePresenter. The single
 * inject method stores that presenter in the activity's mPresenter field. DoubleCheck memoizes the
 * model, both module bindings and the presenter per component instance, whereas the
 * AppComponent-backed providers consult AppComponent on each get, so the presenter holds whatever
 * AppComponent returned when it was first built.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.BaoFuPayPageModelFactory;
import com.privilio.yza.easytotravel.di.module.BaoFuPayPageModule;
import com.privilio.yza.easytotravel.di.module.BaoFuPayPageViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;
import com.privilio.yza.easytotravel.mvp.model.BaoFuPayPageModel;
import com.privilio.yza.easytotravel.mvp.model.BaoFuPayPageModel_Factory;
import com.privilio.easytotravel.mvp.presenter.BaoFuPayPagePresenter;
import com.privilio.easytotravel.mvp.presenter.BaoFuPayPagePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.BaoFuPayPageActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the pay page activity with its presenter.
 */

public final class BaoFuPayPageComponent implements BaoFuPayPageInjector {
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized concrete model, built from the repository manager, Gson and Application providers.
     */
    private Provider<BaoFuPayPageModel> baoFuPayPageModelProvider;
    /**
     * Memoized ReviewContract bindings from the module; only the model binding depends on another
     * provider.
     */
    private Provider<ReviewContract.ReviewModel> reviewModelProvider;
    private Provider<ReviewContract.ReviewView> reviewViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Memoized; created the first time inject runs and reused by later inject calls on this
     * component.
     */
    private Provider<BaoFuPayPagePresenter> baoFuPayPagePresenterProvider;

    /**
     * Callers go through Builder.build, which guarantees that both builder fields are non-null
     * here.
     */
    private BaoFuPayPageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds providers only: DoubleCheck postpones building the model and presenter until the
     * first get. Keep each assignment above the lines that read it; a factory given a field before
     * its assignment would keep null and fail at that first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.baoFuPayPageModelProvider = DoubleCheck.provider(BaoFuPayPageModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // The module converts the concrete model into a ReviewContract.ReviewModel; the
        // DoubleCheck wrapper keeps one result per component.
        this.reviewModelProvider = DoubleCheck.provider(BaoFuPayPageModelFactory.create(builder.baoFuPayPageModule, baoFuPayPageModelProvider));
        // Uses only the module, so the view comes from whatever BaoFuPayPageModule was handed to
        // the builder.
        this.reviewViewProvider = DoubleCheck.provider(BaoFuPayPageViewFactory.create(builder.baoFuPayPageModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Parameters follow the presenter factory's create order; applicationProvider is the same
        // instance passed to the model factory above.
        this.baoFuPayPagePresenterProvider =
                DoubleCheck.provider(
                        BaoFuPayPagePresenterFactory.create(
                                reviewModelProvider,
                                reviewViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                repositoryManagerProvider));
    }

    @Override
    public void inject(BaoFuPayPageActivity activity) {
        injectActivity(activity);
    }

    /**
     * The first call triggers construction of the model and the presenter; inject ignores the
     * return value.
     */
    private BaoFuPayPageActivity injectActivity(BaoFuPayPageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, baoFuPayPagePresenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs; setters chain, throw NullPointerException on null, and
     * overwrite earlier values when called again.
     */
    public static final class Builder {
        private BaoFuPayPageModule baoFuPayPageModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * Returns the component as a BaoFuPayPageInjector. Missing inputs throw
         * IllegalStateException, with the module checked before AppComponent.
         */
        public BaoFuPayPageInjector build() {
            if (baoFuPayPageModule == null) {
                throw new IllegalStateException(BaoFuPayPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BaoFuPayPageComponent(this);
        }

        public Builder baoFuPayPageModule(BaoFuPayPageModule baoFuPayPageModule) {
            this.baoFuPayPageModule = Preconditions.checkNotNull(baoFuPayPageModule);
            return this;
        }

        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Reads appComponent.repositoryManager() for the model factory; the value is not cached here.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent becomes a NullPointerException carrying this message,
            // raised when the model is first built.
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

    /**
     * Shared by the model factory and the presenter factory.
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
     * Only the presenter consumes this error handler.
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
     * Only the presenter receives this image loader.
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
     * Supplies appComponent.appManager() to the presenter factory.
     */
    private static class RepositoryManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
