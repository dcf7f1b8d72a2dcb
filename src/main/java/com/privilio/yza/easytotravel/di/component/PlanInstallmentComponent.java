/*
 * Builds a PlanInstallmentPresenter and passes it to a PlanInstallmentFragment, drawing on a
 * PlanInstallmentModule and the shared AppComponent gathered by the Builder. The constructor lays
 * out providers in a fixed order. Thin adapters read framework services from the AppComponent on
 * each request. The concrete PlanInstallmentModel, the InstallmentSummaryContract model and view,
 * and the presenter are DoubleCheck-wrapped and so built lazily, once per component instance.
 * inject() pulls that cached presenter and gives it to
 * BaseFragment_MembersInjector.injectMPresenter. build() refuses to create a component unless both
 * inputs were set.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.di.module.PlanInstallmentModule;
import com.privilio.yza.easytotravel.di.module.PlanInstallmentModuleModelFactory;
import com.privilio.yza.easytotravel.di.module.PlanInstallmentViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;
import com.privilio.yza.easytotravel.mvp.model.PlanInstallmentModel;
import com.privilio.yza.easytotravel.mvp.model.PlanInstallmentModelFactory;
import com.privilio.easytotravel.mvp.presenter.PlanInstallmentPresenter;
import com.privilio.easytotravel.mvp.presenter.PlanInstallmentPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PlanInstallmentFragment;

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
 * Dagger component that builds the {@link PlanInstallmentPresenter} and injects it into {@link PlanInstallmentFragment}.
 */
public final class PlanInstallmentComponent implements PlanInstallmentFragmentComponent {
    private GsonProvider gsonProvider;
    private ImageLoaderProvider imageLoaderProvider;
    /**
     * Declared as InstallmentSummaryContract.View2, the view type the presenter factory receives;
     * it is supplied only by the module.
     */
    private Provider<InstallmentSummaryContract.View2> viewProvider;
    private Provider<InstallmentSummaryContract.Model> modelProvider;
    private AppManagerProvider appManagerProvider;
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private Provider<PlanInstallmentModel> planInstallmentModelProvider;
    /**
     * One presenter per component instance: because of DoubleCheck, a second inject() with the
     * same component hands out the object built on the first.
     */
    private Provider<PlanInstallmentPresenter> presenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Reachable only through Builder.build(), so builder.module and builder.appComponent are
     * non-null by the time initialize runs.
     */
    private PlanInstallmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every create call captures the provider fields as they stand at that point. The AppComponent
     * adapters feeding the model factory come first, then the two model providers and the view
     * provider, and the presenter factory last. Reordering would hand a factory a null field.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The concrete model depends on the repository manager, Gson and Application adapters, and
        // is cached for the life of this component.
        this.planInstallmentModelProvider = DoubleCheck.provider(PlanInstallmentModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's factory turns the cached concrete-model provider into the
        // InstallmentSummaryContract.Model that the presenter factory consumes.
        this.modelProvider = DoubleCheck.provider(PlanInstallmentModuleModelFactory.create(builder.module, planInstallmentModelProvider));
        this.viewProvider = DoubleCheck.provider(PlanInstallmentViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The arguments are providers, in the order model, view, error handler, Application, image
        // loader, AppManager. Only model and view are cached; the rest reach the AppComponent on
        // each get().
        this.presenterProvider = DoubleCheck.provider(PlanInstallmentPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(PlanInstallmentFragment planInstallmentFragment) {
        // The return value of injectFragment is ignored; only the injection side effect matters.
        injectFragment(planInstallmentFragment);
    }

    private PlanInstallmentFragment injectFragment(PlanInstallmentFragment instance) {
        // The first get() builds the cached model, view and presenter chain; every later call
        // returns the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Keeps the AppComponent and calls appManager() on each get(), so nothing is stored in the
     * adapter itself.
     */
    private static class AppManagerProvider implements Provider<AppManager> {
        private final com.jess.arms.di.component.AppComponent appComponent;

        AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            // A null from appManager() becomes a NullPointerException carrying this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A single instance serves both the concrete model factory and the presenter factory.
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
     * Read only by the presenter factory here.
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
     * Read only by the concrete model factory.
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
     * Read only by the presenter factory; each get() asks the AppComponent again.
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
     * Both fields start null. The setters throw on null, so build() sees null only for a setter
     * that was never called.
     */
    public static final class Builder {
        private PlanInstallmentModule module;
        private com.jess.arms.di.component.AppComponent appComponent;

        private Builder() {
        }

        public PlanInstallmentFragmentComponent build() {
            // The module is checked first, so with nothing set the exception names
            // PlanInstallmentModule.
            if (module == null) {
                throw new IllegalStateException(PlanInstallmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(com.jess.arms.di.component.AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PlanInstallmentComponent(this);
        }

        public Builder planInstallmentModule(PlanInstallmentModule module) {
            // Chainable, as in builder().planInstallmentModule(m).initialize(app).build(); a
            // repeated call overwrites the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * PlanInstallmentFragment hands over the AppComponent it was given; the providers below use its
         * com.jess.arms.di.component.AppComponent accessors, whose types PlanInstallmentPresenter's fields declare.
         */
        public Builder initialize(AppComponent appComponent) {
            // A null argument throws here, before the cast; the component's own initialize is not
            // run until build().
            this.appComponent = (com.jess.arms.di.component.AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Supplies the repository manager only to the concrete model factory.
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
