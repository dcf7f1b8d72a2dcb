/*
 * Returns the GroupPhotoView stored in ConfirmPhotoModule by calling its getView and rejecting
 * null. The factory keeps only the module and re-reads the view on each get.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPhotoModule_ProvideConfirmPhotoViewFactory implements Factory<GroupPhotoContract.GroupPhotoView> {
  private final ConfirmPhotoModule module;

  public ConfirmPhotoModule_ProvideConfirmPhotoViewFactory(ConfirmPhotoModule module) {
    this.module = module;
  }

  @Override
  public GroupPhotoContract.GroupPhotoView get() {
    return provideInstance(module);
  }

  public static GroupPhotoContract.GroupPhotoView provideInstance(ConfirmPhotoModule module) {
    return proxyProvideConfirmPhotoView(module);
  }

  public static ConfirmPhotoModule_ProvideConfirmPhotoViewFactory create(ConfirmPhotoModule module) {
    return new ConfirmPhotoModule_ProvideConfirmPhotoViewFactory(module);
  }

  public static GroupPhotoContract.GroupPhotoView proxyProvideConfirmPhotoView(ConfirmPhotoModule instance) {
    // A ConfirmPhotoModule constructed with a null view causes NullPointerException at this point
    // on the first request.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
