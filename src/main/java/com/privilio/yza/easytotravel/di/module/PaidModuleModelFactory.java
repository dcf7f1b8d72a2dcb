/*
 * Supplies PaidListContract.Model: get() calls getPresenter(), which calls providePresenter() with
 * the stored module and provider. That pulls a PaidModel from modelProvider, and
 * checkedPresenter() hands it to PaidModule.providePresenter and null-checks the result.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.privilio.yza.easytotravel.mvp.model.PaidModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PaidModule.providePresenter. It stores no instance, so every get() asks
 * modelProvider again.
 */
public final class PaidModuleModelFactory implements Factory<PaidListContract.Model> {
    /**
     * Neither field is null-checked here, so a null module or provider fails only once get() is
     * called.
     */
    private final PaidModule module;
    private final Provider<PaidModel> modelProvider;

    public PaidModuleModelFactory(PaidModule module, Provider<PaidModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PaidListContract.Model get() {
        return getPresenter();
    }


    public PaidListContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * Fetches the model from the provider first, then passes it to the module.
     */
    public static PaidListContract.Model providePresenter(PaidModule instance, Provider<PaidModel> modelProvider) {
        return checkedPresenter(instance, modelProvider.get());
    }

    /**
     * Builds the same factory as the constructor, with the same unchecked arguments.
     */
    public static PaidModuleModelFactory create(PaidModule module, Provider<PaidModel> modelProvider) {
        return new PaidModuleModelFactory(module, modelProvider);
    }

    /**
     * Throws NullPointerException carrying the message below when PaidModule.providePresenter
     * returns null.
     */
    public static PaidListContract.Model checkedPresenter(PaidModule instance, PaidModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
