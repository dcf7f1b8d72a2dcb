/*
 * Dagger factory for the OCR view. get, getView, provideView and checkedView form a chain that
 * ends in the module's getView. checkedView reaches that package-private method only because it
 * shares the module's package.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OcrDetectViewFactory implements Factory<CstmIdContract.View2> {
    private final OcrDetectModule module;

    public OcrDetectViewFactory(OcrDetectModule module) {
        this.module = module;
    }

    @Override
    public CstmIdContract.View2 get() {
        return getView();
    }


    public CstmIdContract.View2 getView() {
        return provideView(module);
    }

    public static CstmIdContract.View2 provideView(OcrDetectModule instance) {
        return checkedView(instance);
    }

    public static OcrDetectViewFactory create(OcrDetectModule module) {
        return new OcrDetectViewFactory(module);
    }

    public static CstmIdContract.View2 checkedView(OcrDetectModule instance) {
        // A module built with a null view fails here with a NullPointerException that carries this
        // message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
