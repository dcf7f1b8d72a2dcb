/*
 * Dagger factory for the paid-list view. create wraps a module, and each get call goes through
 * getView and provideView to checkedView. checkedView asks the module again every time and throws
 * if the result is null.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaidViewFactory implements Factory<PaidListContract.View> {
    private final PaidModule module;

    public PaidViewFactory(PaidModule module) {
        this.module = module;
    }

    @Override
    public PaidListContract.View get() {
        return getView();
    }


    public PaidListContract.View getView() {
        return provideView(module);
    }

    public static PaidListContract.View provideView(PaidModule instance) {
        return checkedView(instance);
    }

    public static PaidViewFactory create(PaidModule module) {
        return new PaidViewFactory(module);
    }

    public static PaidListContract.View checkedView(PaidModule instance) {
        // The check turns a null view into a NullPointerException with this message instead of
        // returning null to the injection site.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
