/*
 * Supplies AppointContract.AppointModel by drawing an AppointmentModel from the provider given at
 * construction and routing it through AppointmentModule.exposeModel. Instance get() and the static
 * provideModel share one path, which ends in checkedModel and rejects a null result.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.privilio.yza.easytotravel.mvp.model.AppointmentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentModelFactory implements Factory<AppointContract.AppointModel> {
  private final AppointmentModule module;

  private final Provider<AppointmentModel> modelProvider;

  public AppointmentModelFactory(AppointmentModule module,
      Provider<AppointmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AppointContract.AppointModel get() {
    return provideModel(module, modelProvider);
  }

  public static AppointContract.AppointModel provideModel(AppointmentModule instance,
      Provider<AppointmentModel> modelProvider) {
    // The provider is queried on every call, so whether the same model comes back depends on that
    // provider, not on this factory.
    return checkedModel(instance, modelProvider.get());
  }

  public static AppointmentModelFactory create(AppointmentModule module,
      Provider<AppointmentModel> modelProvider) {
    return new AppointmentModelFactory(module, modelProvider);
  }

  public static AppointContract.AppointModel checkedModel(AppointmentModule instance,
      AppointmentModel model) {
    return Preconditions.<AppointContract.AppointModel>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
