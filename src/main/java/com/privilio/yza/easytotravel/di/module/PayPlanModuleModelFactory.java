/*
 * Supplies PayPlanCompareContract.Model for injection. The get(), getPresenter() and
 * providePresenter() chain only forwards the stored module and provider. providePresenter() draws
 * a PayPlanModel, and checkedPresenter() passes it to PayPlanModule.providePresenter, where a null
 * result stops with NullPointerException.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;
import com.privilio.yza.easytotravel.mvp.model.PayPlanModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PayPlanModule.providePresenter. It holds no instance, so every get() calls
 * modelProvider.get() again.
 */
public final class PayPlanModuleModelFactory implements Factory<PayPlanCompareContract.Model> {
    /**
     * Both references are stored unchecked and never reassigned, so a null one fails with
     * NullPointerException on get().
     */
    private final PayPlanModule module;
    private final Provider<PayPlanModel> modelProvider;

    public PayPlanModuleModelFactory(PayPlanModule module, Provider<PayPlanModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PayPlanCompareContract.Model get() {
        return getPresenter();
    }


    /**
     * Gives the same result as get(), and each call reaches the provider again.
     */
    public PayPlanCompareContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model comes from the provider before the module method is called.
     */
    public static PayPlanCompareContract.Model providePresenter(PayPlanModule instance, Provider<PayPlanModel> modelProvider) {
        return checkedPresenter(instance, modelProvider.get());
    }

    public static PayPlanModuleModelFactory create(PayPlanModule module, Provider<PayPlanModel> modelProvider) {
        return new PayPlanModuleModelFactory(module, modelProvider);
    }

    /**
     * The model argument goes to the module as given with no null check here, and only the
     * returned value is checked.
     */
    public static PayPlanCompareContract.Model checkedPresenter(PayPlanModule instance, PayPlanModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
