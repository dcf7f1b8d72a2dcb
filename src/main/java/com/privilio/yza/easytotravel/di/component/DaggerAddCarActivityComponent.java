/*
 * Gives AddCarActivity its presenter. The builder collects an AppComponent and a
 * SupplierCarEditContract.View2, build() checks both, and the constructor runs initialize() once.
 * initialize() wires six wrappers backed by AppComponent, a cached AddCarModel, the view instance
 * and a cached AddCarPresenter built from them. inject() takes the presenter from the last
 * provider and stores it in the activity through BaseActivity_MembersInjector. Nothing is resolved
 * until the first inject().
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarEditContract;
import com.privilio.yza.easytotravel.mvp.model.AddCarModel;
import com.privilio.yza.easytotravel.mvp.model.AddCarModelFactory;
import com.privilio.easytotravel.mvp.presenter.AddCarPresenter;
import com.privilio.easytotravel.mvp.presenter.AddCarPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Description: 增加车型
 */

public final class DaggerAddCarActivityComponent implements AddCarComponent {
    /**
     * Only initialize() sets these fields, and it sets each one once. Together they form the
     * provider chain that ends in addCarPresenterProvider.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * DoubleCheck caches this, so one AddCarModel exists per component instance, created on the
     * first get().
     */
    private Provider<AddCarModel> addCarModelProvider;
    private Provider<SupplierCarEditContract.View2> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * This is cached too, so every inject() on the same component hands out the same
     * AddCarPresenter. A new presenter needs a new component.
     */
    private Provider<AddCarPresenter> addCarPresenterProvider;

    /**
     * Only Builder.build() calls this, after both inputs have passed its checks.
     */
    private DaggerAddCarActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, empty builder. appComponent() and view() must both be called before
     * build().
     */
    public static AddCarComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // These wrappers read from the AppComponent dependency when get() is called, not now. A null result
        // therefore only fails later, at injection.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model takes the repository manager, Gson and Application. All three are read from
        // AppComponent when this provider first resolves.
        this.addCarModelProvider = DoubleCheck.provider(AddCarModelFactory.create(repositoryManagerProvider,
                gsonProvider, applicationProvider));
        // build() has already rejected a missing view, so this wraps a real object.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(
                builder.appComponent);
        // The raw Provider cast passes addCarModelProvider without a generic type check. On its
        // first get() the presenter is built from the model, the view and four values from
        // AppComponent. applicationProvider is shared with the model factory.
        this.addCarPresenterProvider =
                DoubleCheck.provider(
                        AddCarPresenterFactory.create(
                                (Provider) addCarModelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(AddCarActivity activity) {
        // The provider is cached, so a second activity injected through the same component gets
        // the same presenter.
        injectAddCarActivity(activity);
    }

    private AddCarActivity injectAddCarActivity(AddCarActivity instance) {
        // The whole chain resolves here. The first call creates the model and the presenter, and a
        // null from any AppComponent method surfaces now as a NullPointerException.
        BaseActivity_MembersInjector.injectMPresenter(instance, addCarPresenterProvider.get());
        return instance;
    }

    /**
     * It is private, so outside code reaches it only through the AddCarComponent.Builder that
     * builder() returns.
     */
    private static final class Builder implements AddCarComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;
        /**
         * Both setters can be called again, and the last non-null value wins.
         */
        private SupplierCarEditContract.View2 view;

        private Builder() {
        }

        @Override
        public Builder view(SupplierCarEditContract.View2 view) {
            // A null view fails here with a NullPointerException, before build() is reached.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AddCarComponent build() {
            // appComponent is checked before view, so when both are missing the message names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() +
                        " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(SupplierCarEditContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddCarActivityComponent(this);
        }
    }

    /**
     * Each get() reads from AppComponent again. A null result becomes a NullPointerException carrying this
     * message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * It keeps the dependency itself rather than its result, so the lookup is deferred to
         * get().
         */
        private final com.jess.arms.di.component.AppComponent appComponent;

        RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Two factories use this provider, the one for the model and the one for the presenter.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the presenter gets this value, and the model does not take it.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This is the last input to the presenter. A null AppManager fails when the presenter is first
     * built.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
