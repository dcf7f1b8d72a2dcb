/*
 * Gives AddSchemeActivity its presenter. The builder takes an AppComponent, and activityModule()
 * takes the EmptyContractC.View2 object itself. build() checks both, and the constructor wires the
 * providers once. The AddSchemeModel and the AddSchemePresenter are each cached per component.
 * inject() stores the presenter in the activity, and that is the first point where AppComponent
 * values are read.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.EmptyContractC;
import com.privilio.yza.easytotravel.mvp.model.AddSchemeModel;
import com.privilio.yza.easytotravel.mvp.model.AddSchemeModelFactory;
import com.privilio.easytotravel.mvp.presenter.AddSchemePresenter;
import com.privilio.easytotravel.mvp.presenter.AddSchemePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddSchemeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerAddSchemeActivityComponent implements AddSchemeComponent {
    /**
     * Only initialize() sets these fields, and it sets each one once. Later providers are built
     * from earlier ones, so the order there matters.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    /**
     * DoubleCheck caches this, so one AddSchemeModel is created per component, on the first get().
     */
    private Provider<AddSchemeModel> addSchemeModelProvider;
    private Provider<EmptyContractC.View2> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    /**
     * This is cached, so every inject() on one component gets the same presenter.
     */
    private Provider<AddSchemePresenter> addSchemePresenterProvider;

    /**
     * This is reached only from Builder.build(), after both inputs are present.
     */
    private DaggerAddSchemeActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The return type is the interface, so callers can only reach activityModule(), appComponent() and
     * build().
     */
    public static AddSchemeComponent.Builder builder() { return new Builder(); }

    private void initialize(final Builder builder) {
        // These wrappers read from the AppComponent dependency when get() is called, not now. A null result
        // fails later, at injection.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model is built on its first get() from the repository manager, Gson and Application
        // taken from AppComponent.
        this.addSchemeModelProvider = DoubleCheck.provider(AddSchemeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the exact view given to the builder. activityModule() and build() have already rejected a
        // null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The raw Provider cast passes addSchemeModelProvider without a generic type check. The
        // presenter is created once, on its first get(), from the model, the view and four
        // AppComponent values.
        this.addSchemePresenterProvider = DoubleCheck.provider(AddSchemePresenterFactory.create(
            (Provider) addSchemeModelProvider, viewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(AddSchemeActivity activity) { injectAddSchemeActivity(activity); }

    private AddSchemeActivity injectAddSchemeActivity(AddSchemeActivity instance) {
        // The chain resolves here. A null from any AppComponent method fails now as a
        // NullPointerException.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.addSchemePresenterProvider.get());
        return instance;
    }

    /**
     * Each get() reads from AppComponent again. A null result becomes a NullPointerException carrying this
     * message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Only the model factory uses this.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This provider has two consumers, the model factory and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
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
            return Preconditions.checkNotNull(this.appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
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
            return Preconditions.checkNotNull(this.appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * It is private, so callers reach it only through the AddSchemeComponent.Builder that
     * builder() returns.
     */
    private static final class Builder implements AddSchemeComponent.Builder {
        private AppComponent appComponent;
        private EmptyContractC.View2 view;

        private Builder() {
        }

        @Override
        public Builder activityModule(EmptyContractC.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // A null fails here with a NullPointerException, before build()'s
            // IllegalStateException checks.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AddSchemeComponent build() {
            // AppComponent is checked first. The view's own message appears only when AppComponent is set but the
            // view is not.
            if (this.appComponent != null) {
                if (this.view != null) {
                    // This is the only path that returns a component, and it needs both inputs
                    // set.
                    return new DaggerAddSchemeActivityComponent(this);
                } else throw new IllegalStateException(EmptyContractC.View2.class.getCanonicalName() + " must be set");
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }
}
