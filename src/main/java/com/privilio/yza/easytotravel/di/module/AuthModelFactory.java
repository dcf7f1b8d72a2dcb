/*
 * Supplies AuthContract.AuthModel by taking an AuthModel from the given provider and returning it
 * through AuthModule.exposeModel, with a null check at the end.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.AuthModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthModelFactory implements Factory<AuthContract.AuthModel> {
  private final AuthModule module;

  private final Provider<AuthModel> modelProvider;

  public AuthModelFactory(AuthModule module, Provider<AuthModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthContract.AuthModel get() {
    return provideModel(module, modelProvider);
  }

  public static AuthContract.AuthModel provideModel(AuthModule instance,
      Provider<AuthModel> modelProvider) {
    // modelProvider.get() runs before exposeModel, so an exception from building the model
    // surfaces here first.
    return checkedModel(instance, modelProvider.get());
  }

  public static AuthModelFactory create(AuthModule module, Provider<AuthModel> modelProvider) {
    return new AuthModelFactory(module, modelProvider);
  }

  public static AuthContract.AuthModel checkedModel(AuthModule instance, AuthModel model) {
    // A null from exposeModel becomes a NullPointerException with this message.
    return Preconditions.<AuthContract.AuthModel>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
