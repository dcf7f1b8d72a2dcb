/*
 * Supplies PermissionContract.Model by taking a UserModel from the given provider and passing it
 * through UserListModule.bindModel. get() calls the static provideModel, which calls checkedModel,
 * so both paths share one null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.yza.easytotravel.mvp.model.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModelFactory implements Factory<PermissionContract.Model> {
  private final UserListModule module;

  /**
   * Queried on every provideModel call, and this factory keeps no model of its own.
   */
  private final Provider<UserModel> modelProvider;

  public UserModelFactory(UserListModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PermissionContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static PermissionContract.Model provideModel(UserListModule instance,
      Provider<UserModel> modelProvider) {
    //返回checkedModel方法
    return checkedModel(instance, modelProvider.get());
  }

  /**
   * Builds a new factory per call without checking its arguments, so a null provider fails only
   * when get() runs.
   */
  public static UserModelFactory create(UserListModule module,
      Provider<UserModel> modelProvider) {
    return new UserModelFactory(module, modelProvider);
  }

  public static PermissionContract.Model checkedModel(UserListModule instance, UserModel model) {
    //确认返回的不是Null
    return Preconditions.<PermissionContract.Model>checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
