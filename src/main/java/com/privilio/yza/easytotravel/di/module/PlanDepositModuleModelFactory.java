/*
 * Supplies InstallmentContract.Model from a PlanDepositModule. get() reaches providePresenter()
 * through getPresenter(), and the model is drawn from modelProvider. checkedPresenter() then
 * passes it to PlanDepositModule.providePresenter and refuses a null return.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;
import com.privilio.yza.easytotravel.mvp.model.PlanDepositModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PlanDepositModule.providePresenter. It holds no instance, so every get() asks
 * modelProvider again.
 */
public final class PlanDepositModuleModelFactory implements Factory<InstallmentContract.Model> {
    /**
     * Final and unchecked, so a null module or provider surfaces as NullPointerException only when
     * get() runs.
     */
    private final PlanDepositModule module;
    private final Provider<PlanDepositModel> modelProvider;

    public PlanDepositModuleModelFactory(PlanDepositModule module, Provider<PlanDepositModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public InstallmentContract.Model get() {
        // Delegates instead of repeating the chain, so get() and getPresenter() always agree.
        return getPresenter();
    }


    public InstallmentContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model is taken from the provider first and only then passed to the module method.
     */
    public static InstallmentContract.Model providePresenter(PlanDepositModule instance, Provider<PlanDepositModel> modelProvider) {
        // A failure inside modelProvider.get() propagates before the module is touched.
        return checkedPresenter(instance, modelProvider.get());
    }

    public static PlanDepositModuleModelFactory create(PlanDepositModule module, Provider<PlanDepositModel> modelProvider) {
        return new PlanDepositModuleModelFactory(module, modelProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static InstallmentContract.Model checkedPresenter(PlanDepositModule instance, PlanDepositModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
