package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.MdcListModelFactory;
import com.privilio.yza.easytotravel.di.module.MdcListModule;
import com.privilio.yza.easytotravel.di.module.MdcListViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;
import com.privilio.yza.easytotravel.mvp.model.MdcListModel;
import com.privilio.yza.easytotravel.mvp.model.MdcListModel_Factory;
import com.privilio.easytotravel.mvp.presenter.MdcListPresenter;
import com.privilio.easytotravel.mvp.presenter.MdcListPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MdcListFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 存在Fragment中的component
 */
public final class DaggerMdcListComponent implements MdcListComponent {
    /**
     * Reached only from Builder.build, after both the module and the app component have been
     * checked for presence.
     */
    private DaggerMdcListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call gives a new Builder. Every component built from it keeps its own cached model and
     * presenter.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck-wrapped providers hold one instance per component. The nested providers go back
     * to the app component on every get().
     */
    private CoreProvider coreProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<MdcListModel> mdcListModelProvider;
    private Provider<MdcListContract.Model> mdcListModelDepProvider;
    private Provider<MdcListContract.View2> mdcListViewDepProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<MdcListPresenter> mdcListPresenterProvider;
    /**
     * Assignment order matters. A factory is handed the current field value, so a provider
     * assigned after the factory that uses it would arrive there as null.
     */
    private void initialize(final Builder builder) {
        this.coreProvider = new CoreProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.mdcListModelProvider =
                DoubleCheck.provider(MdcListModel_Factory.create(coreProvider, gsonProvider, applicationProvider));
        // The contract Model is supplied by the module and wraps the cached MdcListModel. The View
        // binding below also comes from the module.
        this.mdcListModelDepProvider = DoubleCheck.provider(MdcListModelFactory.create(builder.mdcListModule,mdcListModelProvider));
        this.mdcListViewDepProvider = DoubleCheck.provider(MdcListViewFactory.create(builder.mdcListModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter depends on the contract Model and View bindings, not on the concrete
        // model. Its arguments follow the factory's parameter order.
        this.mdcListPresenterProvider =
                DoubleCheck.provider(
                        MdcListPresenter_Factory.create(
                                mdcListModelDepProvider,
                                mdcListViewDepProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(MdcListFragment fragment) {
        injectMdcListFragment(fragment);
    }

    /**
     * The presenter is cached, so injecting a second fragment through this component gives it the
     * same presenter as the first.
     */
    private MdcListFragment injectMdcListFragment(MdcListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mdcListPresenterProvider.get());
        return instance;
    }


    public static final class Builder {
        private MdcListModule mdcListModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming whichever dependency is still unset, checking the
         * module first.
         */
        public MdcListComponent build() {
            if (mdcListModule == null) {
                throw new IllegalStateException(MdcListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMdcListComponent(this);
        }

        /**
         * Null is refused with NullPointerException. A second call overwrites the module set
         * before.
         */
        public Builder mdcListModule(MdcListModule mdcListModule) {
            this.mdcListModule = Preconditions.checkNotNull(mdcListModule);
            return this;
        }

        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider fails fast with NullPointerException and the message below if the app
     * component hands back null.
     */
    private static class CoreProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        CoreProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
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

    private static class ApplicationProvider implements Provider<Application> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        ErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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

    private static class AppManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
