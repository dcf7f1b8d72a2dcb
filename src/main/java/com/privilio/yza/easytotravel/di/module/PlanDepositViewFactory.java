/*
 * Dagger factory for the installment view held by PlanDepositModule. get, getView and provideView
 * all end in checkedView. checkedView reads the module on each call and throws if the view is
 * null.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanDepositViewFactory implements Factory<InstallmentContract.View> {
    private final PlanDepositModule module;

    public PlanDepositViewFactory(PlanDepositModule module) {
        this.module = module;
    }

    @Override
    public InstallmentContract.View get() {
        return getView();
    }


    public InstallmentContract.View getView() {
        return provideView(module);
    }

    public static InstallmentContract.View provideView(PlanDepositModule instance) {
        return checkedView(instance);
    }

    public static PlanDepositViewFactory create(PlanDepositModule module) {
        return new PlanDepositViewFactory(module);
    }

    public static InstallmentContract.View checkedView(PlanDepositModule instance) {
        // A PlanDepositModule built with null fails at this point rather than at construction. It
        // throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
