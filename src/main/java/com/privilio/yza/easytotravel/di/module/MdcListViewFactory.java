/*
 * Supplies MdcListContract.View2 by reading MdcListModule's stored view on every get(), via
 * provideFromModule then provideView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;

public final class MdcListViewFactory implements dagger.internal.Factory {
  private final MdcListModule module;

  public MdcListViewFactory(MdcListModule module) {
    this.module = module;
  }

  @Override
  public MdcListContract.View2 get() {
    return provideFromModule(module);
  }

  public static MdcListContract.View2 provideFromModule(MdcListModule module) {
    return provideView(module);
  }

  public static MdcListViewFactory create(MdcListModule module) {
    return new MdcListViewFactory(module);
  }

  public static MdcListContract.View2 provideView(MdcListModule module) {
    // If the module was constructed with a null view, this throws NullPointerException with this
    // message instead of returning null.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
