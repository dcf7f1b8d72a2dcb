/*
 * Supplies RxPermissions by calling UserListModule.provideRxPermissions on every request. That
 * call builds a new instance from the view's activity, and this class caches nothing. All entry
 * points share one null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListRxPermissionsFactory implements Factory<RxPermissions> {
  private final UserListModule module;

  public UserListRxPermissionsFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(UserListModule module) {
    return proxyProvideRxPermissions(module);
  }

  public static UserListRxPermissionsFactory create(UserListModule module) {
    return new UserListRxPermissionsFactory(module);
  }

  /**
   * Any ClassCastException from the activity cast in provideRxPermissions passes through here
   * unchanged. A null result throws a NullPointerException with this message.
   */
  public static RxPermissions proxyProvideRxPermissions(UserListModule instance) {
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
