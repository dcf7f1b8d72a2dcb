package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;

/**
 * Hands out the IdentifyView stored in IDCardModule on every get().
 */
public final class IDCardModule_IDCardViewFactory implements dagger.internal.Factory {
  private final IDCardModule module;

  public IDCardModule_IDCardViewFactory(IDCardModule module) {
    this.module = module;
  }

  @Override
  public IdentifyContract.IdentifyView get() {
    return provideFromModule(module);
  }

  public static IdentifyContract.IdentifyView provideFromModule(IDCardModule module) {
    return provideView(module);
  }

  public static IDCardModule_IDCardViewFactory create(IDCardModule module) {
    return new IDCardModule_IDCardViewFactory(module);
  }

  public static IdentifyContract.IdentifyView provideView(IDCardModule module) {
    // A null view passed to the IDCardModule constructor surfaces here as NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
