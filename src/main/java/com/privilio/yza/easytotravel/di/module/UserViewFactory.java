/*
 * Returns the PermissionContract.View2 that UserListModule.getView() yields, through get(),
 * provideView and checkedView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * 直接通过UserListModule返回PermissionContract.View2
 */
public final class UserViewFactory implements Factory<PermissionContract.View2> {
  private final UserListModule module;

  public UserViewFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public PermissionContract.View2 get() {
    return provideView(module);
  }

  public static PermissionContract.View2 provideView(UserListModule instance) {
    return checkedView(instance);
  }

  /**
   * Builds a new factory per call, and a null module only fails when get() runs.
   */
  public static UserViewFactory create(UserListModule module) {
    return new UserViewFactory(module);
  }

  public static PermissionContract.View2 checkedView(UserListModule instance) {
    // getView() is read on every request, and a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
