/*
 * Supplies PlanOneXContract.Model for injection. get() forwards through getPresenter() to
 * providePresenter(), which pulls a PlanOneXModel from modelProvider. checkedPresenter() then
 * passes it to PlanOneXModule.providePresenter and rejects a null result.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;
import com.privilio.yza.easytotravel.mvp.model.PlanOneXModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PlanOneXModule.providePresenter. It caches nothing, so every get() asks
 * modelProvider again.
 */
public final class PlanOneXModuleModelFactory implements Factory<PlanOneXContract.Model> {
    /**
     * Final and unchecked, so a null module or provider is only noticed as NullPointerException
     * when get() runs.
     */
    private final PlanOneXModule module;
    private final Provider<PlanOneXModel> modelProvider;

    public PlanOneXModuleModelFactory(PlanOneXModule module, Provider<PlanOneXModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PlanOneXContract.Model get() {
        return getPresenter();
    }


    public PlanOneXContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model is taken from the provider before the module method runs.
     */
    public static PlanOneXContract.Model providePresenter(PlanOneXModule instance, Provider<PlanOneXModel> modelProvider) {
        // If the provider throws, PlanOneXModule.providePresenter is never called.
        return checkedPresenter(instance, modelProvider.get());
    }

    /**
     * Has the same effect as calling the constructor, and the arguments are stored as given.
     */
    public static PlanOneXModuleModelFactory create(PlanOneXModule module, Provider<PlanOneXModel> modelProvider) {
        return new PlanOneXModuleModelFactory(module, modelProvider);
    }

    /**
     * Returns the module's result unchanged, or throws NullPointerException with the message below
     * when it is null.
     */
    public static PlanOneXContract.Model checkedPresenter(PlanOneXModule instance, PlanOneXModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
