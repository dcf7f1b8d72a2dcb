/*
 * Supplies a List<User> from UserListModule.provideUsers(). get() passes through the static
 * provideUsers and checkedUsers before it returns.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.model.entity.User;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider对象，get调用provideUsers方法返回List<User>对象
 */
public final class UserListFactory implements Factory<List<User>> {
  private final UserListModule module;

  public UserListFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    return provideUsers(module);
  }

  public static List<User> provideUsers(UserListModule instance) {
    return checkedUsers(instance);
  }

  public static UserListFactory create(UserListModule module) {
    return new UserListFactory(module);
  }

  public static List<User> checkedUsers(UserListModule instance) {
    // provideUsers() is called on every request. A null list throws NullPointerException with this
    // message, but an empty list passes.
    return Preconditions.checkNotNull(instance.provideUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
