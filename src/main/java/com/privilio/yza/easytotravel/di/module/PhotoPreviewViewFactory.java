package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPrevContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over PhotoPreviewModule.getView. Each get() returns the view stored in the module.
 */
public final class PhotoPreviewViewFactory implements Factory<PhotoPrevContract.View> {
    private final PhotoPreviewModule module;

    public PhotoPreviewViewFactory(PhotoPreviewModule module) {
        this.module = module;
    }

    @Override
    public PhotoPrevContract.View get() {
        return getView();
    }


    public PhotoPrevContract.View getView() {
        return provideView(module);
    }

    public static PhotoPrevContract.View provideView(PhotoPreviewModule instance) {
        return checkedView(instance);
    }

    public static PhotoPreviewViewFactory create(PhotoPreviewModule module) {
        return new PhotoPreviewViewFactory(module);
    }

    /**
     * A null view passed to the PhotoPreviewModule constructor fails here, at the first get(), not
     * when the module is built.
     */
    public static PhotoPrevContract.View checkedView(PhotoPreviewModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
