/*
 * Builds the RecyclerView.Adapter for the user list. It takes a List<User> from usersProvider and
 * passes it to UserListModule.provideAdapter. get() and provideInstance both end in
 * proxyProvideAdapter, which rejects null. The list is fetched again on every call, so the adapter
 * shares a list with other classes only when that provider returns the same list each time.
 */
package com.privilio.yza.easytotravel.di.module;

import android.support.v7.widget.RecyclerView;

import com.privilio.yza.easytotravel.mvp.model.entity.User;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final UserListModule module;
  private final Provider<List<User>> usersProvider;

  public UserListAdapterFactory(UserListModule module, Provider<List<User>> usersProvider) {
    this.module = module;
    this.usersProvider = usersProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideInstance(module, usersProvider);
  }

  /**
   * The users are fetched before provideAdapter runs, so a failure to build the list stops the
   * adapter from being created.
   */
  public static RecyclerView.Adapter provideInstance(UserListModule module,
      Provider<List<User>> usersProvider) {
    return proxyProvideAdapter(module, usersProvider.get());
  }

  public static UserListAdapterFactory create(UserListModule module,
      Provider<List<User>> usersProvider) {
    return new UserListAdapterFactory(module, usersProvider);
  }

  /**
   * If provideAdapter returns null, checkNotNull throws a NullPointerException with this message.
   */
  public static RecyclerView.Adapter proxyProvideAdapter(UserListModule instance,
      List<User> users) {
    return Preconditions.checkNotNull(instance.provideAdapter(users), "Cannot return null from a non-@Nullable @Provides method");
  }
}
