/*
 * Dagger factory for the PlanOneX view. get, getView and the static provideView form a chain into
 * checkedView. checkedView fetches the module's view and checks it for null each time it is
 * called.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanOneXViewFactory implements Factory<PlanOneXContract.View2> {
    private final PlanOneXModule module;

    public PlanOneXViewFactory(PlanOneXModule module) {
        this.module = module;
    }

    @Override
    public PlanOneXContract.View2 get() {
        return getView();
    }


    public PlanOneXContract.View2 getView() {
        return provideView(module);
    }

    public static PlanOneXContract.View2 provideView(PlanOneXModule instance) {
        return checkedView(instance);
    }

    public static PlanOneXViewFactory create(PlanOneXModule module) {
        return new PlanOneXViewFactory(module);
    }

    public static PlanOneXContract.View2 checkedView(PlanOneXModule instance) {
        // This line depends on sharing the module's package, because getView is package-private. A
        // null view throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
