/*
 * Wires the bank car list screens by hand. Builder collects a BankCarListModule and an
 * AppComponent, and the constructor runs initialize once to chain providers from AppComponent
 * lookups through BankCarListModel and the module's model and view factories up to
 * BankCarListPresenter. Both inject methods then place that presenter in the target's mPresenter
 * field. The model, the module bindings and the presenter are memoized with DoubleCheck, so one
 * component instance gives an activity and a fragment the same presenter, while the
 * AppComponent-backed providers call AppComponent again on every get.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.BankCarListModelFactory;
import com.privilio.yza.easytotravel.di.module.BankCarListModule;
import com.privilio.yza.easytotravel.di.module.BankCarListViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.privilio.yza.easytotravel.mvp.model.BankCarListModel;
import com.privilio.yza.easytotravel.mvp.model.BankCarListModel_Factory;
import com.privilio.easytotravel.mvp.presenter.BankCarListPresenter;
import com.privilio.easytotravel.mvp.presenter.BankCarListPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.BankCarListActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BankCarListFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the bank car list screens with their presenter.
 */

public final class BankCarListComponent implements BankCarListInjector {
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * Memoized; created on first get from the repository manager, Gson and Application providers.
     */
    private Provider<BankCarListModel> bankCarListModelProvider;
    /**
     * Memoized bindings supplied by the module's factories; the model binding wraps
     * bankCarListModelProvider, while the view binding needs only the module.
     */
    private Provider<GuideContract.GuideModel> guideModelProvider;
    private Provider<GuideContract.GuideView> guideViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Memoized, so every inject call on this component hands out one presenter instance.
     */
    private Provider<BankCarListPresenter> bankCarListPresenterProvider;

    /**
     * Reached only through Builder.build, which has already rejected a missing module or
     * AppComponent.
     */
    private BankCarListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck defers each wrapped construction until its first get, which an inject call
     * triggers through the presenter. Assign a provider before any line that passes it, because
     * create receives the field's value at that moment and a later assignment would leave null
     * inside the factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.bankCarListModelProvider =
                DoubleCheck.provider(BankCarListModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // The module turns the concrete model into a GuideContract.GuideModel; DoubleCheck keeps
        // that result to one instance per component even if the module method builds a new one on
        // each call.
        this.guideModelProvider = DoubleCheck.provider(BankCarListModelFactory.create(builder.guideModule, bankCarListModelProvider));
        this.guideViewProvider = DoubleCheck.provider(BankCarListViewFactory.create(builder.guideModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Argument order follows the presenter factory's create signature: model, view, error
        // handler, Application, image loader, then the AppManager provider.
        this.bankCarListPresenterProvider =
                DoubleCheck.provider(
                        BankCarListPresenterFactory.create(
                                guideModelProvider,
                                guideViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                repositoryManagerProvider));
    }

    @Override
    public void inject(BankCarListActivity activity) {
        injectActivity(activity);
    }

    /**
     * Uses the same presenter provider as the activity overload, so both targets of one component
     * receive one presenter.
     */
    @Override
    public void inject(BankCarListFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * The first call builds the whole chain, model first and then the presenter; later calls
     * return the cached presenter. inject does not use the returned instance.
     */
    private BankCarListActivity injectActivity(BankCarListActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, bankCarListPresenterProvider.get());
        return instance;
    }

    private BankCarListFragment injectFragment(BankCarListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, bankCarListPresenterProvider.get());
        return instance;
    }

    /**
     * Each setter rejects null at once with a NullPointerException; a setter called twice keeps
     * the later value.
     */
    public static final class Builder {
        private BankCarListModule guideModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so with neither input set the IllegalStateException names
         * BankCarListModule; with only the module set it names AppComponent.
         */
        public BankCarListInjector build() {
            if (guideModule == null) {
                throw new IllegalStateException(BankCarListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BankCarListComponent(this);
        }

        public Builder bankCarListModule(BankCarListModule guideModule) {
            this.guideModule = Preconditions.checkNotNull(guideModule);
            return this;
        }

        /**
         * The same setter as bankCarListModule, under the name BankCarListFragment calls.
         */
        public Builder module(BankCarListModule guideModule) {
            return bankCarListModule(guideModule);
        }

        /**
         * Only stores the AppComponent; the component's own initialize runs later, inside the
         * constructor that build calls.
         */
        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Supplies the IRepositoryManager returned by appComponent.repositoryManager(); the model
     * factory receives it as its first argument.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // AppComponent is asked again on every get; a null answer throws NullPointerException
            // with this message instead of reaching the model.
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
     * Passed both to the model factory and to the presenter factory.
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
     * Feeds the RxErrorHandler to the presenter only.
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
     * Supplies the AppManager from appComponent.appManager(); the presenter factory receives it
     * last.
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
