/*
 * Supplies MothPayContract.Model through Dagger's Factory interface. get() goes through
 * getPresenter() and providePresenter() to checkedPresenter(), which passes a MothPayModel from
 * modelProvider to MothPayModule.providePresenter and rejects a null result. Both static methods
 * can also be called without a factory instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MothPayContract;
import com.privilio.yza.easytotravel.mvp.model.MothPayModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over MothPayModule.providePresenter. It keeps no instance, so every get() asks
 * modelProvider again.
 */
public final class MothPayModelFactory implements Factory<MothPayContract.Model> {
    /**
     * Stored as given with no null check, so a null module or provider fails with
     * NullPointerException only when get() runs.
     */
    private final MothPayModule module;
    private final Provider<MothPayModel> modelProvider;

    public MothPayModelFactory(MothPayModule module, Provider<MothPayModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public MothPayContract.Model get() {
        return getPresenter();
    }


    /**
     * Returns the Model, the same value get() returns, and reaches the provider again on every
     * call.
     */
    public MothPayContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * Takes the model from the provider first, then hands it to the module.
     */
    public static MothPayContract.Model providePresenter(MothPayModule instance, Provider<MothPayModel> modelProvider) {
        return checkedPresenter(instance, modelProvider.get());
    }

    public static MothPayModelFactory create(MothPayModule module, Provider<MothPayModel> modelProvider) {
        return new MothPayModelFactory(module, modelProvider);
    }

    public static MothPayContract.Model checkedPresenter(MothPayModule instance, MothPayModel model) {
        // A null from providePresenter throws NullPointerException with the message below, and a
        // non-null value is returned unchanged.
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
