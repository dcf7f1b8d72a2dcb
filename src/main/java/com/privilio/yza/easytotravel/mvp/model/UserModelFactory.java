/*
 * Creates UserModel objects for Dagger from a single repository manager provider, whose value is
 * passed to the constructor. get() runs createInstance, which runs provideInstance, so each call
 * reads the provider once and returns a new model. Unlike the other model factories here, no
 * fields are injected afterwards.
 */
package com.privilio.yza.easytotravel.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;;
  }

  public UserModel createInstance() {
    return provideInstance(repositoryManagerProvider);
  }

  @Override
  public UserModel get() {
    return createInstance();
  }

  public static UserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }

  /**
   * Takes the manager directly, for callers that already hold one; no provider is involved.
   */
  public static UserModel newInstance(IRepositoryManager repositoryManager) {
    return new UserModel(repositoryManager);
  }

  public static UserModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModel(repositoryManagerProvider.get());
  }
}
