/*
 * Dagger factory for the MothPay view. get, getView and provideView all lead to checkedView, which
 * reads the module's package-private getView and rejects null. Each call reads the module again,
 * and nothing is cached here.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MothPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MothPayViewFactory implements Factory<MothPayContract.View> {
    private final MothPayModule module;

    public MothPayViewFactory(MothPayModule module) {
        this.module = module;
    }

    @Override
    public MothPayContract.View get() {
        return getView();
    }


    public MothPayContract.View getView() {
        return provideView(module);
    }

    public static MothPayContract.View provideView(MothPayModule instance) {
        return checkedView(instance);
    }

    public static MothPayViewFactory create(MothPayModule module) {
        return new MothPayViewFactory(module);
    }

    public static MothPayContract.View checkedView(MothPayModule instance) {
        // A null view given to the module's constructor is not caught there. It shows up here as a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
