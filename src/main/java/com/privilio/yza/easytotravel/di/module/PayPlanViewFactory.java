/*
 * Dagger factory for the pay-plan view. Every path, whether get, getView or the static
 * provideView, ends in checkedView. checkedView calls the module's package-private getView and
 * refuses a null result, re-reading the module on each call.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PayPlanCompareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayPlanViewFactory implements Factory<PayPlanCompareContract.View2> {
    private final PayPlanModule module;

    public PayPlanViewFactory(PayPlanModule module) {
        this.module = module;
    }

    @Override
    public PayPlanCompareContract.View2 get() {
        return getView();
    }


    public PayPlanCompareContract.View2 getView() {
        return provideView(module);
    }

    public static PayPlanCompareContract.View2 provideView(PayPlanModule instance) {
        return checkedView(instance);
    }

    public static PayPlanViewFactory create(PayPlanModule module) {
        return new PayPlanViewFactory(module);
    }

    public static PayPlanCompareContract.View2 checkedView(PayPlanModule instance) {
        // If the view handed to PayPlanModule was null, this check throws a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
