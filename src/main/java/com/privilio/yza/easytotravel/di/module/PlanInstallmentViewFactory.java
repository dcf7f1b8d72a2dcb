/*
 * Dagger factory for the installment-summary view. create builds one around a
 * PlanInstallmentModule. Each get goes through getView and provideView to checkedView, which reads
 * the module's package-private getView and refuses null. Nothing is cached, so every call reflects
 * the module's current field.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanInstallmentViewFactory implements Factory<InstallmentSummaryContract.View2> {
    private final PlanInstallmentModule module;

    public PlanInstallmentViewFactory(PlanInstallmentModule module) {
        this.module = module;
    }

    @Override
    public InstallmentSummaryContract.View2 get() {
        return getView();
    }


    public InstallmentSummaryContract.View2 getView() {
        return provideView(module);
    }

    public static InstallmentSummaryContract.View2 provideView(PlanInstallmentModule instance) {
        return checkedView(instance);
    }

    public static PlanInstallmentViewFactory create(PlanInstallmentModule module) {
        return new PlanInstallmentViewFactory(module);
    }

    public static InstallmentSummaryContract.View2 checkedView(PlanInstallmentModule instance) {
        // A null view causes a NullPointerException with the message below. The injection site
        // never receives null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
