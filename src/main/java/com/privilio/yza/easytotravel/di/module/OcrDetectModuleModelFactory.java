/*
 * Supplies CstmIdContract.Model through Dagger's Factory interface. get() delegates to
 * getPresenter(), which calls providePresenter() with the stored module and provider. That fetches
 * an OcrDetectModel, and checkedPresenter() passes it to OcrDetectModule.providePresenter and
 * rejects a null result.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.privilio.yza.easytotravel.mvp.model.OcrDetectModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over OcrDetectModule.providePresenter. It caches nothing, so each get() calls
 * modelProvider.get() again.
 */
public final class OcrDetectModuleModelFactory implements Factory<CstmIdContract.Model> {
    /**
     * Kept as passed in and never checked, so a null here shows up as NullPointerException on the
     * first get() and not at construction.
     */
    private final OcrDetectModule module;
    private final Provider<OcrDetectModel> modelProvider;

    public OcrDetectModuleModelFactory(OcrDetectModule module, Provider<OcrDetectModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CstmIdContract.Model get() {
        return getPresenter();
    }


    public CstmIdContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model is taken from the provider before the module method runs.
     */
    public static CstmIdContract.Model providePresenter(OcrDetectModule instance, Provider<OcrDetectModel> modelProvider) {
        // If modelProvider.get() throws, the module method is never reached.
        return checkedPresenter(instance, modelProvider.get());
    }

    public static OcrDetectModuleModelFactory create(OcrDetectModule module, Provider<OcrDetectModel> modelProvider) {
        return new OcrDetectModuleModelFactory(module, modelProvider);
    }

    /**
     * Usable directly when a model is already at hand, and it throws NullPointerException with the
     * message below if the module returns null.
     */
    public static CstmIdContract.Model checkedPresenter(OcrDetectModule instance, OcrDetectModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
