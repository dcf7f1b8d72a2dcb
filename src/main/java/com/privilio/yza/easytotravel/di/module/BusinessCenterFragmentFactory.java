/*
 * Supplies a BusinessCenterFragment from a MainModule: get() goes through provideFromModule to
 * provideBusinessCenterFragment, which calls the module. Nothing is cached here, so each get()
 * asks the module again.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;

public final class BusinessCenterFragmentFactory implements dagger.internal.Factory {
  private final MainModule module;

  public BusinessCenterFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public BusinessCenterFragment get() {
    return provideFromModule(module);
  }

  public static BusinessCenterFragment provideFromModule(MainModule module) {
    return provideBusinessCenterFragment(module);
  }

  public static BusinessCenterFragmentFactory create(MainModule module) {
    return new BusinessCenterFragmentFactory(module);
  }

  public static BusinessCenterFragment provideBusinessCenterFragment(MainModule module) {
    // A null from the module throws NullPointerException carrying this message rather than
    // reaching the caller.
    return dagger.internal.Preconditions.checkNotNull(module.provideBusinessCenterFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
