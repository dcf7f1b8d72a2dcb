package com.privilio.yza.easytotravel.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.AddSchemeContract;
import com.privilio.yza.easytotravel.mvp.model.AddSchemeModel;
import com.privilio.yza.easytotravel.mvp.model.AddSchemeModelFactory;
import com.privilio.easytotravel.mvp.presenter.AddSchemePresenter;
import com.privilio.easytotravel.mvp.presenter.AddSchemePresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddSchemeActivity;
import com.jess.arms.b.a.a_2;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * As with the add-car component, the view is bound directly through the builder and the model and
 * presenter are kept once per component.
 */
public final class DaggerAddSchemeActivityComponent implements AddSchemeComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<AddSchemeModel> addSchemeModelProvider;
    private Provider<AddSchemeContract.View> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<AddSchemePresenter> addSchemePresenterProvider;

    private DaggerAddSchemeActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The return type is the interface, so callers can only reach view(), appComponent() and
     * build().
     */
    public static AddSchemeComponent.Builder builder() { return new Builder(); }

    private void initialize(final Builder builder) {
        // These wrappers read from the a_2 dependency when get() is called, not now. A null result
        // fails later, at injection.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck keeps the first model it creates. Its three providers are assigned on the
        // lines just above.
        this.addSchemeModelProvider = DoubleCheck.provider(AddSchemeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the exact view given to the builder. view() and build() have already rejected a
        // null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The providers passed here must already be assigned. The raw cast turns off generic
        // checking of the model's type.
        this.addSchemePresenterProvider = DoubleCheck.provider(AddSchemePresenterFactory.create(
            (Provider) addSchemeModelProvider, viewProvider, rxErrorHandlerProvider,
            applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(AddSchemeActivity activity) { injectAddSchemeActivity(activity); }

    private AddSchemeActivity injectAddSchemeActivity(AddSchemeActivity instance) {
        com.jess.arms.a.d.a(instance, this.addSchemePresenterProvider.get());
        return instance;
    }

    /**
     * Each get() reads from a_2 again. A null result becomes a NullPointerException carrying this
     * message.
     */
    private static class RepositoryManagerProvider implements Provider<com.jess.arms.c.i> {
        private final a_2 appComponent;

        RepositoryManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.i get() {
            return Preconditions.checkNotNull(this.appComponent.c(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final a_2 appComponent;

        GsonProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.g(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final a_2 appComponent;

        ApplicationProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.a(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final a_2 appComponent;

        RxErrorHandlerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.d(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.c_2> {
        private final a_2 appComponent;

        ImageLoaderProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.http.imageloader.c_2 get() {
            return Preconditions.checkNotNull(this.appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<com.jess.arms.c.d> {
        private final a_2 appComponent;

        AppManagerProvider(a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.c.d get() {
            return Preconditions.checkNotNull(this.appComponent.b(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null right away. build() rejects any setter that was never called.
     */
    private static final class Builder implements AddSchemeComponent.Builder {
        private a_2 appComponent;
        private AddSchemeContract.View view;

        private Builder() {
        }

        @Override
        public Builder view(AddSchemeContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public AddSchemeComponent build() {
            // a_2 is checked first. The view's own message appears only when a_2 is set but the
            // view is not.
            if (this.appComponent != null) {
                if (this.view != null) {
                    return new DaggerAddSchemeActivityComponent(this);
                } else throw new IllegalStateException(AddSchemeContract.View.class.getCanonicalName() + " must be set");
            }
            // Reached whenever appComponent was never set, whether or not a view was given.
            throw new IllegalStateException(a_2.class.getCanonicalName() + " must be set");
        }
    }
}
