package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.MothPayModelFactory;
import com.privilio.yza.easytotravel.di.module.MothPayModule;
import com.privilio.yza.easytotravel.di.module.MothPayViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.MothPayContract;
import com.privilio.yza.easytotravel.mvp.model.MothPayModel;
import com.privilio.yza.easytotravel.mvp.model.MothPayModel_Factory;
import com.privilio.easytotravel.mvp.presenter.MothPayPresenter;
import com.privilio.easytotravel.mvp.presenter.MothPayPresenter_Factory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MothPayFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 月结
 */
public final class DaggerMothPayComponent implements MothPayComponent {
    /**
     * Only Builder.build calls this, after checking that the module and the app component are
     * present.
     */
    private DaggerMothPayComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a new Builder. Each component built from it has its own cached model and presenter.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers wrapped in DoubleCheck yield one instance per component. The nested providers call
     * the app component afresh on every get().
     */
    private CoreProvider coreProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<MothPayModel> mothPayModelProvider;
    private Provider<MothPayContract.Model> mothPayModelDepProvider;
    private Provider<MothPayContract.View> mothPayViewDepProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<MothPayPresenter> mothPayPresenterProvider;

    /**
     * Assignment order is required. Factories take the field value at this point, so the model
     * provider must exist before the Model binding, and both bindings before the presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.coreProvider = new CoreProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.mothPayModelProvider =
                DoubleCheck.provider(MothPayModel_Factory.create(coreProvider, gsonProvider, applicationProvider));
        // The contract Model comes from the module, wrapping the cached MothPayModel. The View
        // binding below comes from the same module.
        this.mothPayModelDepProvider =
                DoubleCheck.provider(MothPayModelFactory.create(builder.mothPayModule, mothPayModelProvider));
        this.mothPayViewDepProvider =
                DoubleCheck.provider(MothPayViewFactory.create(builder.mothPayModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter takes the contract bindings, not the concrete model. Its arguments follow
        // the factory's parameter order.
        this.mothPayPresenterProvider =
                DoubleCheck.provider(
                        MothPayPresenter_Factory.create(
                                mothPayModelDepProvider,
                                mothPayViewDepProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(MothPayFragment fragment) {
        injectMothPayFragment(fragment);
    }

    /**
     * The presenter is cached. A second fragment injected through this component receives the same
     * presenter as the first.
     */
    private MothPayFragment injectMothPayFragment(MothPayFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mothPayPresenterProvider.get());
        return instance;
    }


    public static final class Builder {
        private MothPayModule mothPayModule;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming whichever dependency is still unset, module first.
         * Null values never get this far because the setters refuse them.
         */
        public MothPayComponent build() {
            if (mothPayModule == null) {
                throw new IllegalStateException(MothPayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMothPayComponent(this);
        }

        /**
         * Null is refused with NullPointerException. A later call overwrites the earlier module.
         */
        public Builder module(MothPayModule mothPayModule) {
            this.mothPayModule = Preconditions.checkNotNull(mothPayModule);
            return this;
        }

        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider throws NullPointerException with the message below if its app component
     * call returns null.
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
