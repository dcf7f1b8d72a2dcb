/*
 * Supplies RxPermissions by calling MainModule's provideRxPermissions on each get(); nothing is
 * cached here, so every call goes back to the module.
 */
package com.privilio.yza.easytotravel.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

public final class RxPermissionsFactory implements dagger.internal.Factory {
  private final MainModule module;

  public RxPermissionsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideFromModule(module);
  }

  public static RxPermissions provideFromModule(MainModule module) {
    return provideRxPermissions(module);
  }

  public static RxPermissionsFactory create(MainModule module) {
    return new RxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(MainModule module) {
    // Failures inside the module, such as a view whose activity context is not a FragmentActivity,
    // propagate from this call before the null check.
    return dagger.internal.Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
