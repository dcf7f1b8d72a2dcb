/*
 * Produces a PlanOneXPresenter and hands it to a PlanOneXFragment, using a PlanOneXModule and the
 * app-wide AppComponent set on the Builder. During construction it wires providers in dependency
 * order. Adapter classes query the AppComponent for framework services on every request. The
 * concrete PlanOneXModel, the PlanOneXContract model and view, and the presenter are
 * DoubleCheck-wrapped, so each is made at most once per component instance, on first use. inject()
 * fetches the presenter and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.PlanOneXModule;
import com.privilio.yza.easytotravel.di.module.PlanOneXModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.PlanOneXViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;
import com.privilio.yza.easytotravel.mvp.model.PlanOneXModel;
import com.privilio.yza.easytotravel.mvp.model.PlanOneXModelFactory;
import com.privilio.easytotravel.mvp.presenter.PlanOneXPresenter;
import com.privilio.easytotravel.mvp.presenter.PlanOneXPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PlanOneXFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds the {@link PlanOneXPresenter} and injects it into {@link PlanOneXFragment}.
 */
public final class PlanOneXComponent implements PlanOneXFragmentComponent {
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    /**
     * Typed as PlanOneXContract.View2; the only source is the module's view factory.
     */
    private Provider<PlanOneXContract.View2> viewProvider;
    private Provider<PlanOneXContract.Model> modelProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<PlanOneXModel> planOneXModelProvider;
    /**
     * DoubleCheck-scoped, so repeated inject() calls on one component share a single
     * PlanOneXPresenter instance.
     */
    private Provider<PlanOneXPresenter> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Callable only from Builder.build(), after both required inputs have been checked for null.
     */
    private PlanOneXComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The factories read the provider fields when create is called, so the AppComponent adapters
     * for the model come first, then the model and view providers, then the presenter. If a create
     * ran before a field it reads was assigned, it would receive null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The concrete PlanOneXModel depends on the repository manager, Gson and Application
        // adapters and is cached per component.
        this.planOneXModelProvider = DoubleCheck.provider(PlanOneXModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory receives the cached concrete-model provider and exposes it as the
        // PlanOneXContract.Model given to the presenter.
        this.modelProvider = DoubleCheck.provider(PlanOneXModuleModelFactory.create(builder.module, planOneXModelProvider));
        this.viewProvider = DoubleCheck.provider(PlanOneXViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Providers are passed in the order model, view, error handler, Application, image loader,
        // AppManager. The last four are uncached AppComponent adapters.
        this.presenterProvider = DoubleCheck.provider(PlanOneXPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(PlanOneXFragment planOneXFragment) {
        // The fragment returned by injectFragment is not used; the call matters only for its side
        // effect.
        injectFragment(planOneXFragment);
    }

    private PlanOneXFragment injectFragment(PlanOneXFragment instance) {
        // The first get() builds and caches the model, view and presenter; later calls reuse that
        // presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Stores only the AppComponent reference and calls appManager() anew on each get().
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // checkNotNull turns a null AppManager into a NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Shared by the concrete model factory and the presenter factory.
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
     * Used only by the presenter factory.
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
     * Used only by the concrete model factory.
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
     * Used only by the presenter factory.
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
     * Both inputs start null. The null-rejecting setters mean build() fails only when a setter was
     * skipped.
     */
    public static final class Builder {
        private PlanOneXModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public PlanOneXFragmentComponent build() {
            // Tested before appComponent, so the module is reported when both are missing.
            if (module == null) {
                throw new IllegalStateException(PlanOneXModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PlanOneXComponent(this);
        }

        public Builder planOneXModule(PlanOneXModule module) {
            // Chainable, as in builder().planOneXModule(m).initialize(app).build(); the last value
            // set wins.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * PlanOneXFragment hands over the AppComponent it was given; the providers below use its
         * com.jess.arms.di.component.AppComponent accessors, whose types PlanOneXPresenter's fields declare.
         */
        public Builder initialize(AppComponent appComponent) {
            // Throws on a null argument before the cast; no providers are created until build().
            this.appComponent = (com.jess.arms.di.component.AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Feeds the repository manager only to the concrete model factory.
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
