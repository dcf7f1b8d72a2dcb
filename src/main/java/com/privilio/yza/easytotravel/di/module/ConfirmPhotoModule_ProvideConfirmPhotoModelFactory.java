/*
 * Produces GroupPhotoContract.GroupPhotoModel by taking a ConfirmPhotoModel from modelProvider and
 * passing it to ConfirmPhotoModule.provideConfirmPhotoModel, which returns it unchanged. get calls
 * the static provideInstance, which calls proxyProvideConfirmPhotoModel, so one null-checked path
 * serves both instance and static use.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract;
import com.privilio.yza.easytotravel.mvp.model.ConfirmPhotoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmPhotoModule_ProvideConfirmPhotoModelFactory implements Factory<GroupPhotoContract.GroupPhotoModel> {
  private final ConfirmPhotoModule module;

  private final Provider<ConfirmPhotoModel> modelProvider;

  public ConfirmPhotoModule_ProvideConfirmPhotoModelFactory(
      ConfirmPhotoModule module, Provider<ConfirmPhotoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupPhotoContract.GroupPhotoModel get() {
    return provideInstance(module, modelProvider);
  }

  public static GroupPhotoContract.GroupPhotoModel provideInstance(
      ConfirmPhotoModule module, Provider<ConfirmPhotoModel> modelProvider) {
    // modelProvider is asked on every call, so any sharing of the model depends on how that
    // provider is scoped.
    return proxyProvideConfirmPhotoModel(module, modelProvider.get());
  }

  public static ConfirmPhotoModule_ProvideConfirmPhotoModelFactory create(
      ConfirmPhotoModule module, Provider<ConfirmPhotoModel> modelProvider) {
    return new ConfirmPhotoModule_ProvideConfirmPhotoModelFactory(module, modelProvider);
  }

  public static GroupPhotoContract.GroupPhotoModel proxyProvideConfirmPhotoModel(
      ConfirmPhotoModule instance, ConfirmPhotoModel model) {
    // Throws NullPointerException with this message when the module returns null, which can happen
    // only if the provider supplied null.
    return Preconditions.checkNotNull(
        instance.provideConfirmPhotoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
