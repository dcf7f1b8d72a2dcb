/*
 * Supplies the user list's RecyclerView.LayoutManager by calling
 * UserListModule.provideLayoutManager on every request. All entry points go through one null
 * check, and no instance is kept here.
 */
package com.privilio.yza.easytotravel.di.module;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final UserListModule module;

  public UserListLayoutManagerFactory(UserListModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(UserListModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static UserListLayoutManagerFactory create(UserListModule module) {
    return new UserListLayoutManagerFactory(module);
  }

  /**
   * provideLayoutManager creates a new GridLayoutManager each time it is called, so a single
   * shared manager depends on the component's scope, not on this class. A null result makes
   * checkNotNull throw a NullPointerException.
   */
  public static RecyclerView.LayoutManager proxyProvideLayoutManager(UserListModule instance) {
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
