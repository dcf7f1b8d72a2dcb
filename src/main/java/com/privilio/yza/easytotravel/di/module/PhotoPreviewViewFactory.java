/*
 * Dagger factory for the photo-preview view. get delegates to getView, which passes the module to
 * provideView and then to checkedView. checkedView returns the module's view after a null check,
 * and no value is kept between calls.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoPreviewViewFactory implements Factory<PhotoPreviewContract.View2> {
    private final PhotoPreviewModule module;

    public PhotoPreviewViewFactory(PhotoPreviewModule module) {
        this.module = module;
    }

    @Override
    public PhotoPreviewContract.View2 get() {
        return getView();
    }


    public PhotoPreviewContract.View2 getView() {
        return provideView(module);
    }

    public static PhotoPreviewContract.View2 provideView(PhotoPreviewModule instance) {
        return checkedView(instance);
    }

    public static PhotoPreviewViewFactory create(PhotoPreviewModule module) {
        return new PhotoPreviewViewFactory(module);
    }

    public static PhotoPreviewContract.View2 checkedView(PhotoPreviewModule instance) {
        // This call works because the factory sits in the module's package, where the
        // package-private getView is visible. A null view raises a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
