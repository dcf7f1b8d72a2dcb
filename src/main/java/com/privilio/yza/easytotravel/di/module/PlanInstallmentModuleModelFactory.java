/*
 * Supplies InstallmentSummaryContract.Model from a PlanInstallmentModule. get() goes through
 * getPresenter() to providePresenter(), which pulls a PlanInstallmentModel from modelProvider.
 * checkedPresenter() passes it to PlanInstallmentModule.providePresenter and throws if the result
 * is null, and callers holding a model can call it directly.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;
import com.privilio.yza.easytotravel.mvp.model.PlanInstallmentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PlanInstallmentModule.providePresenter. It stores no instance, so every get() calls
 * modelProvider.get() again and may receive a new model.
 */
public final class PlanInstallmentModuleModelFactory implements Factory<InstallmentSummaryContract.Model> {
    /**
     * Stored without null checks, so a null module or provider fails with NullPointerException on
     * get() and not here.
     */
    private final PlanInstallmentModule module;
    private final Provider<PlanInstallmentModel> modelProvider;

    public PlanInstallmentModuleModelFactory(PlanInstallmentModule module, Provider<PlanInstallmentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InstallmentSummaryContract.Model get() {
        return getPresenter();
    }


    /**
     * Returns the Model, exactly what get() returns.
     */
    public InstallmentSummaryContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model is fetched from the provider first, then handed to the module method.
     */
    public static InstallmentSummaryContract.Model providePresenter(PlanInstallmentModule instance, Provider<PlanInstallmentModel> modelProvider) {
        return checkedPresenter(instance, modelProvider.get());
    }

    public static PlanInstallmentModuleModelFactory create(PlanInstallmentModule module, Provider<PlanInstallmentModel> modelProvider) {
        // Each call returns a new factory object that shares the given module and provider.
        return new PlanInstallmentModuleModelFactory(module, modelProvider);
    }

    /**
     * The model goes to the module unchecked, and only the module's result is null-checked, with
     * the message below.
     */
    public static InstallmentSummaryContract.Model checkedPresenter(PlanInstallmentModule instance, PlanInstallmentModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
