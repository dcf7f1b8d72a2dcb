/*
 * Supplies PhotoPreviewContract.Model through Dagger's Factory. get() and getPresenter() forward
 * the stored module and provider to providePresenter(), which pulls a PhotoPreviewModel.
 * checkedPresenter() then calls PhotoPreviewModule.providePresenter with it and null-checks the
 * result.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.privilio.yza.easytotravel.mvp.model.PhotoPreviewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PhotoPreviewModule.providePresenter. It caches nothing, so every get() asks
 * modelProvider for a model again.
 */
public final class PhotoPreviewModuleModelFactory implements Factory<PhotoPreviewContract.Model> {
    /**
     * Stored exactly as passed and not checked, so a null shows up only as NullPointerException
     * during get().
     */
    private final PhotoPreviewModule module;
    private final Provider<PhotoPreviewModel> modelProvider;

    public PhotoPreviewModuleModelFactory(PhotoPreviewModule module, Provider<PhotoPreviewModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PhotoPreviewContract.Model get() {
        return getPresenter();
    }


    public PhotoPreviewContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model is fetched from the provider first and only then handed to the module.
     */
    public static PhotoPreviewContract.Model providePresenter(PhotoPreviewModule instance, Provider<PhotoPreviewModel> modelProvider) {
        return checkedPresenter(instance, modelProvider.get());
    }

    /**
     * Returns a new factory on each call, wrapping the given module and provider.
     */
    public static PhotoPreviewModuleModelFactory create(PhotoPreviewModule module, Provider<PhotoPreviewModel> modelProvider) {
        return new PhotoPreviewModuleModelFactory(module, modelProvider);
    }

    /**
     * Any exception from the module method propagates unchanged, and a null return throws
     * NullPointerException with the message below.
     */
    public static PhotoPreviewContract.Model checkedPresenter(PhotoPreviewModule instance, PhotoPreviewModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
