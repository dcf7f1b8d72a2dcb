/*
 * Produces a ShowTagContract.Model on demand. get() takes a ShowTagModel from the model provider,
 * passes it through ShowTagModule.bindModel, and refuses a null result. Nothing is stored here, so
 * every get() runs the whole chain again unless something outside caches it.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.privilio.yza.easytotravel.mvp.model.ShowTagModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowTagModelFactory implements Factory<ShowTagContract.Model> {
    private final ShowTagModule module;
    private final Provider<ShowTagModel> modelProvider;

    public ShowTagModelFactory(ShowTagModule module, Provider<ShowTagModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ShowTagContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    /**
     * The provider is called before the module is touched, so any failure while building the model
     * surfaces here first.
     */
    public static ShowTagContract.Model provideInstance(ShowTagModule module, Provider<ShowTagModel> modelProvider) {
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ShowTagModelFactory create(ShowTagModule module, Provider<ShowTagModel> modelProvider) {
        return new ShowTagModelFactory(module, modelProvider);
    }

    /**
     * When bindModel returns null, checkNotNull throws a NullPointerException with this message
     * instead of returning null.
     */
    public static ShowTagContract.Model proxyProvideModel(ShowTagModule instance, ShowTagModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
