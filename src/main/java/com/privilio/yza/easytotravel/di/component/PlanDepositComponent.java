/*
 * Builds a PlanDepositPresenter and hands it to a PlanDepositFragment, using a PlanDepositModule
 * and the app-wide AppComponent collected by the Builder. At construction the component wires a
 * graph of providers. Small adapter classes ask the AppComponent for the repository manager, Gson,
 * Application, error handler, image loader and AppManager on every get(). The concrete model, the
 * contract model, the view and the presenter are wrapped in DoubleCheck, so each is created lazily
 * and at most once per component instance. inject() then fetches the presenter and passes it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.privilio.yza.easytotravel.di.module.PlanDepositModule;
import com.privilio.yza.easytotravel.di.module.PlanDepositModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.PlanDepositViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;
import com.privilio.yza.easytotravel.mvp.model.PlanDepositModel;
import com.privilio.yza.easytotravel.mvp.model.PlanDepositModelFactory;
import com.privilio.easytotravel.mvp.presenter.PlanDepositPresenter;
import com.privilio.easytotravel.mvp.presenter.PlanDepositPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PlanDepositFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the {@link PlanDepositPresenter} and injects it into {@link PlanDepositFragment}.
 */
public final class PlanDepositComponent implements PlanDepositFragmentComponent {
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private Provider<InstallmentContract.View> viewProvider;
    private Provider<InstallmentContract.Model> modelProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<PlanDepositModel> planDepositModelProvider;
    /**
     * Wrapped in DoubleCheck, so every inject() on one component instance receives the same
     * presenter; injecting two fragments through one component would give both the same
     * PlanDepositPresenter object.
     */
    private Provider<PlanDepositPresenter> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * module or AppComponent before initialize reads them.
     */
    private PlanDepositComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each create call reads the provider fields at the moment it runs. The
     * repository manager, Gson and Application providers must be assigned before the model
     * factory, and the model and view providers before the presenter factory. Moving a line
     * earlier would pass null into a factory.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The concrete PlanDepositModel is made from the repository manager, Gson and Application
        // providers and is cached for this component.
        this.planDepositModelProvider = DoubleCheck.provider(PlanDepositModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory receives the cached concrete-model provider and yields the
        // InstallmentContract.Model that the presenter factory asks for.
        this.modelProvider = DoubleCheck.provider(PlanDepositModuleModelFactory.create(builder.module, planDepositModelProvider));
        this.viewProvider = DoubleCheck.provider(PlanDepositViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes providers, not values, in this order: model, view, error
        // handler, Application, image loader, AppManager. The AppComponent-backed ones are not
        // cached here.
        this.presenterProvider = DoubleCheck.provider(PlanDepositPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(PlanDepositFragment planDepositFragment) {
        // The fragment returned by injectFragment is discarded; the call is made only for its side
        // effect.
        injectFragment(planDepositFragment);
    }

    private PlanDepositFragment injectFragment(PlanDepositFragment instance) {
        // The first get() builds the cached chain (model, contract model, view, presenter); later
        // calls return the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.appManager() to a Provider and keeps the component reference, so it asks
     * again on every get() instead of storing the result.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // checkNotNull throws a NullPointerException with this message if the accessor returns
            // null, so consumers never receive null.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds both the model factory and the presenter factory, which share this single adapter
     * instance.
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
     * Consumed only by the presenter factory in this component.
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
     * Consumed only by the concrete model factory, alongside the repository manager and
     * Application providers.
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
     * Holds the two required inputs. Both start null, and each setter rejects null at once, so
     * build() fails only when a setter was never called.
     */
    public static final class Builder {
        private PlanDepositModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public PlanDepositFragmentComponent build() {
            // Checked before appComponent, so when neither input is set the message names
            // PlanDepositModule.
            if (module == null) {
                throw new IllegalStateException(PlanDepositModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PlanDepositComponent(this);
        }

        public Builder planDepositModule(PlanDepositModule module) {
            // Returns this for chaining, as in
            // builder().planDepositModule(m).initialize(app).build(); calling it twice keeps the
            // last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Only stores the AppComponent; the component's own initialize runs later, inside build().
         */
        public Builder initialize(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Used only by the concrete model factory; each get() asks the AppComponent again.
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
