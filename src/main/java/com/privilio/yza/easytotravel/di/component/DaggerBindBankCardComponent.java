/*
 * Builds the bind bank card screens' presenter and injects it into BindBankCardActivity or
 * BindBankCardFragment. Builder collects a BindBankCardModule and an AppComponent, and build()
 * checks both before constructing the component. initialize() then chains the providers: six thin
 * wrappers that read appComponent on each get(), a cached BindBankCardModel, the module's cached
 * wallet model and wallet view, and a cached presenter built from them. No model, view or
 * presenter exists until inject() first calls get() on the presenter provider. From then on, every
 * inject through the same component hands out that one presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.BindBankCardModelFactory;
import com.privilio.yza.easytotravel.di.module.BindBankCardModule;
import com.privilio.yza.easytotravel.di.module.BindBankCardViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.privilio.yza.easytotravel.mvp.model.BindBankCardModel;
import com.privilio.yza.easytotravel.mvp.model.BindBankCardModel_Factory;
import com.privilio.easytotravel.mvp.presenter.BindBankCardPresenter;
import com.privilio.easytotravel.mvp.presenter.BindBankCardPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.BindBankCardActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BindBankCardFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the bind bank card screens with their presenter.
 */

public final class DaggerBindBankCardComponent implements BindBankCardComponent {
    /**
     * Yields the IRepositoryManager from appComponent.repositoryManager(), and only the model
     * factory reads it.
     */
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Cached concrete model; its only consumer is the module's wallet model factory.
     */
    private Provider<BindBankCardModel> bindBankCardModelProvider;
    private Provider<WalletContract.WalletModel> walletModelProvider;
    private Provider<WalletContract.WalletView> walletViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    /**
     * Yields the AppManager from appComponent.appManager(), and only the presenter factory
     * receives it, as its last argument.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Cached presenter; both the activity and the fragment inject paths read this one field.
     */
    private Provider<BindBankCardPresenter> bindBankCardPresenterProvider;

    /**
     * Only Builder.build() reaches this, once bindBankCardModule and appComponent are known to be
     * set.
     */
    private DaggerBindBankCardComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The Builder constructor is private, so a component can only be made as builder()...build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Later factories take earlier fields as arguments, so keep this order; a field assigned later
     * would be passed as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Creating these wrappers touches nothing in appComponent; lookups happen on get().
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Gson is read from appComponent on each get(); only the model factory takes this wrapper.
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // This one wrapper goes to both the model factory and the presenter factory, so both use
        // what application() returns.
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first model, so every injection through this component sees the
        // same one.
        this.bindBankCardModelProvider = DoubleCheck.provider(BindBankCardModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // Wallet model and wallet view are both produced from the one bindBankCardModule.
        this.walletModelProvider = DoubleCheck.provider(BindBankCardModelFactory.create(builder.bindBankCardModule, bindBankCardModelProvider));
        // Needs only the module; unlike the wallet model, it has no appComponent input.
        this.walletViewProvider = DoubleCheck.provider(BindBankCardViewFactory.create(builder.bindBankCardModule));
        // These three wrappers are used only by the presenter factory, so they just have to be
        // assigned before the presenter line.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // One presenter per component: the activity and the fragment injected by it get the same
        // object.
        this.bindBankCardPresenterProvider =
                DoubleCheck.provider(
                        BindBankCardPresenterFactory.create(
                                walletModelProvider,
                                walletViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                repositoryManagerProvider));
    }

    @Override
    public void inject(BindBankCardActivity activity) {
        // The first get() on the presenter provider, from either inject method, builds the model,
        // wallet model, view and presenter. A null from appComponent therefore surfaces here as a
        // NullPointerException, not in build().
        injectActivity(activity);
    }

    @Override
    public void inject(BindBankCardFragment fragment) {
        // Hands out the same presenter as the activity path; which screen is injected first does
        // not change the object.
        injectFragment(fragment);
    }

    /**
     * The instance is returned for chaining only; inject() discards it.
     */
    private BindBankCardActivity injectActivity(BindBankCardActivity instance) {
        // Sets mPresenter through BaseActivity's members injector, not one specific to
        // BindBankCardActivity.
        BaseActivity_MembersInjector.injectMPresenter(instance, bindBankCardPresenterProvider.get());
        return instance;
    }

    private BindBankCardFragment injectFragment(BindBankCardFragment instance) {
        // The fragment side uses BaseFragment's injector and returns the instance only for
        // chaining, like injectActivity.
        BaseFragment_MembersInjector.injectMPresenter(instance, bindBankCardPresenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs; setters chain, and a repeated call replaces the earlier
     * value.
     */
    public static final class Builder {
        private BindBankCardModule bindBankCardModule;
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first unset piece, the module before
         * appComponent.
         */
        public BindBankCardComponent build() {
            // Example: with appComponent set but no module, build() fails here and names
            // BindBankCardModule.
            if (bindBankCardModule == null) {
                throw new IllegalStateException(BindBankCardModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both fields are non-null from here on; the constructor and initialize() rely on that
            // without checking again.
            return new DaggerBindBankCardComponent(this);
        }

        public Builder bindBankCardModule(BindBankCardModule bindBankCardModule) {
            // Null is refused here with NullPointerException, so build() only has to detect a
            // setter that was never called.
            this.bindBankCardModule = Preconditions.checkNotNull(bindBankCardModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Every wrapper made in initialize() keeps this same AppComponent reference.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Unlike the model and presenter, these providers fetch from appComponent on every get().
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        /**
         * The only state; each get() makes exactly one call on it.
         */
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from appComponent.repositoryManager() becomes a NullPointerException carrying this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson comes from appComponent.gson().
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Application comes from appComponent.application(); both the model and the presenter
     * factories hold this wrapper.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * RxErrorHandler comes from appComponent.rxErrorHandler(); only the presenter uses it.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * ImageLoader comes from appComponent.imageLoader(); only the presenter uses it.
     */
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Yields the AppManager through appManager(), while AppManagerProvider above yields the
     * IRepositoryManager.
     */
    private static class RepositoryManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // All six wrappers share this fixed message when appComponent returns null.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
