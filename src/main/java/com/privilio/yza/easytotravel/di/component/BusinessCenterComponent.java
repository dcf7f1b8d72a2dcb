/*
 * Wires the business center fragment to its presenter with Dagger. builder() collects an
 * AppComponent and the fragment's view, and build() checks both and runs initialize. initialize
 * wraps each AppComponent accessor in a small Provider class and chains these into cached model
 * and presenter providers. inject then gives the fragment the one presenter this component holds,
 * so repeated inject calls on the same component share it, while a new component yields a new
 * presenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.SupplierAccountContract2;
import com.privilio.yza.easytotravel.mvp.model.BusinessCenterModel;
import com.privilio.yza.easytotravel.mvp.model.BusinessCenterModelFactory;
import com.privilio.easytotravel.mvp.presenter.BusinessCenterPresenter;
import com.privilio.easytotravel.mvp.presenter.BusinessCenterPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that injects the business center fragment with its presenter.
 */

public final class BusinessCenterComponent implements BusinessCenterFragmentComponent {
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<BusinessCenterModel> businessCenterModelProvider;
    private Provider<SupplierAccountContract2.SupplierAccountView> supplierAccountViewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<BusinessCenterPresenter> businessCenterPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), after both required inputs have been
     * checked.
     */
    private BusinessCenterComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns the private Builder through the public interface type; callers must set view and
     * appComponent before calling build().
     */
    public static BusinessCenterFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider must exist before a factory receives it, so the model provider
     * is created before the presenter provider. The annotation silences the unchecked raw Provider
     * cast passed to the presenter factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first result, so at most one model exists per component, even if
        // get() is called from several threads.
        this.businessCenterModelProvider = DoubleCheck.provider(BusinessCenterModelFactory.create(appManagerProvider, gsonProvider, applicationProvider));
        // Wraps the view given to the builder; every get() returns that same instance.
        this.supplierAccountViewProvider = InstanceFactory.create(builder.supplierAccountView);
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Also cached by DoubleCheck: the first inject creates the presenter from the model, view,
        // error handler, Application, image loader and app manager providers, and later injects
        // reuse it.
        this.businessCenterPresenterProvider =
                DoubleCheck.provider(
                        BusinessCenterPresenterFactory.create(
                                (Provider) businessCenterModelProvider,
                                supplierAccountViewProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                repositoryManagerProvider));
    }

    /**
     * The parameter is the fragment. The instance returned by injectFragment is dropped because
     * the fragment is filled in place.
     */
    @Override
    public void inject(BusinessCenterFragment activity) {
        injectFragment(activity);
    }

    private BusinessCenterFragment injectFragment(BusinessCenterFragment instance) {
        // Calling get() here creates the presenter on first use, which in turn builds the model
        // and pulls each dependency from AppComponent; a null from AppComponent surfaces as a
        // NullPointerException at this point.
        BaseFragment_MembersInjector.injectMPresenter(instance, businessCenterPresenterProvider.get());
        return instance;
    }

    /**
     * Collects the two inputs; setters return this for chaining and may be called in any order
     * before build().
     */
    private static final class Builder implements BusinessCenterFragmentComponent.Builder {
        private com.jess.arms.di.component.AppComponent appComponent;
        private SupplierAccountContract2.SupplierAccountView supplierAccountView;

        @Override
        public Builder view(SupplierAccountContract2.SupplierAccountView supplierAccountView) {
            // Rejects null at once with a NullPointerException, so build() sees null here only
            // when view was never called.
            this.supplierAccountView = Preconditions.checkNotNull(supplierAccountView);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BusinessCenterFragmentComponent build() {
            // Throws IllegalStateException naming the missing type, checking appComponent first;
            // for example, setting only the view fails with the AppComponent message.
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            if (supplierAccountView == null) {
                throw new IllegalStateException(SupplierAccountContract2.SupplierAccountView.class.getCanonicalName() + " must be set");
            }
            return new BusinessCenterComponent(this);
        }
    }

    /**
     * Supplies the IRepositoryManager from appComponent.repositoryManager(), fetched anew on each
     * get(); the model factory receives it as its first argument.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Preconditions.checkNotNull turns a null return into a NullPointerException with this
            // message; the other providers below do the same.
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
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Supplies the AppManager from appComponent.appManager(); it is passed as the last argument of
     * the presenter factory.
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
