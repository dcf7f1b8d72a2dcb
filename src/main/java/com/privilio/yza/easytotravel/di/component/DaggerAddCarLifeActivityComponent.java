/*
 * Gives AddCarLifeActivity its presenter. The concrete AddCarLifeModel is built from AppComponent
 * values and then handed to AddCarLifeModule, which turns it into the AddCarLifeContract.Model the
 * presenter takes. The constructor runs initialize() once, and DoubleCheck caches every provider
 * there except the ones backed by AppComponent. Each inject() stores the presenter, and the first
 * one is the point where the chain resolves.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.AddCarLifeModule;
import com.privilio.yza.easytotravel.di.module.AddCarLifeModule_ProvideAddCarLifeModelFactory;
import com.privilio.yza.easytotravel.di.module.CommonViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract;
import com.privilio.yza.easytotravel.mvp.model.AddCarLifeModel;
import com.privilio.yza.easytotravel.mvp.model.AddCarLifeModelFactory;
import com.privilio.easytotravel.mvp.presenter.AddCarLifePresenter;
import com.privilio.easytotravel.mvp.presenter.AddCarLifePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarLifeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * The view comes from AddCarLifeModule, not from a bound instance, so the builder needs the module
 * and the AppComponent dependency.
 */
public final class DaggerAddCarLifeActivityComponent implements AddCarLifeComponent {
    /**
     * Only initialize() sets these fields. Their order matters there, because each provider is
     * passed to the ones built after it.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * The concrete model is cached, so the module's provide method gets one instance per
     * component.
     */
    private Provider<AddCarLifeModel> addCarLifeModelProvider;
    /**
     * This is the contract-typed model the presenter actually receives. The module produces it
     * from addCarLifeModelProvider, and it is cached as well.
     */
    private Provider<AddCarLifeContract.Model> modelProvider;
    /**
     * CommonViewFactory supplies this from the module, and the cache keeps one view per component.
     */
    private Provider<AddCarLifeContract.View> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * This is cached, so repeated inject() calls on one component share a single
     * AddCarLifePresenter.
     */
    private Provider<AddCarLifePresenter> addCarLifePresenterProvider;

    /**
     * Private, so only Builder.build() can create this, once the module and AppComponent are both set.
     */
    private DaggerAddCarLifeActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * This returns the concrete Builder, so callers see addCarLifeModule() and appComponent()
     * directly. Each call returns a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // These wrappers read from the AppComponent dependency when get() is called. A null result fails
        // later, at injection.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.addCarLifeModelProvider = DoubleCheck.provider(AddCarLifeModelFactory.create(repositoryManagerProvider,
                gsonProvider, applicationProvider));
        // This must come after addCarLifeModelProvider is assigned. Otherwise the field read here
        // would still be null and the factory would get a null provider.
        this.modelProvider =
                DoubleCheck.provider(
                        AddCarLifeModule_ProvideAddCarLifeModelFactory.create(
                                builder.addCarLifeModule, addCarLifeModelProvider));
        // The same module object stored on the builder supplies both the view and the contract
        // model.
        this.viewProvider = DoubleCheck.provider(CommonViewFactory.create(builder.addCarLifeModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter takes the contract model, the view from the module and four values from
        // AppComponent. applicationProvider is the same one the concrete model uses.
        this.addCarLifePresenterProvider =
                DoubleCheck.provider(
                        AddCarLifePresenterFactory.create(
                                modelProvider,
                                viewProvider,
                                rxErrorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(AddCarLifeActivity activity) {
        // This delegates to the private injector. Because of the cache, every activity injected
        // here gets the same presenter.
        injectAddCarLifeActivity(activity);
    }

    private AddCarLifeActivity injectAddCarLifeActivity(AddCarLifeActivity instance) {
        // The first call builds the concrete model, the module's model, the view and the
        // presenter, in chain order. Later calls reuse all four.
        BaseActivity_MembersInjector.injectMPresenter(instance, addCarLifePresenterProvider.get());
        return instance;
    }

    /**
     * This is public and not tied to an interface. Its two setters can be called in any order
     * before build().
     */
    public static final class Builder {
        private AddCarLifeModule addCarLifeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public AddCarLifeComponent build() {
            // The module is checked before AppComponent, so when both are missing the message names the
            // module.
            if (addCarLifeModule == null) {
                throw new IllegalStateException(AddCarLifeModule.class.getCanonicalName() +
                        " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() +
                        " must be set");
            }
            // build() only reaches this line when both fields are set, because the setters never
            // store null.
            return new DaggerAddCarLifeActivityComponent(this);
        }

        public Builder addCarLifeModule(AddCarLifeModule addCarLifeModule) {
            // A null module fails here with a NullPointerException, not with build()'s
            // IllegalStateException.
            this.addCarLifeModule = Preconditions.checkNotNull(addCarLifeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each get() reads from AppComponent again. A null result becomes a NullPointerException carrying this
     * message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * It keeps the dependency itself and not its result, so the lookup happens only when the
         * model is first built.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        /**
         * Only the concrete model factory uses this.
         */
        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider has two consumers, the concrete model factory and the presenter factory. Each
     * factory runs once because of the caches.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the presenter gets this value.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the presenter gets this value. A null ImageLoader fails when the presenter is first
     * built.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This is the last input to the presenter.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
