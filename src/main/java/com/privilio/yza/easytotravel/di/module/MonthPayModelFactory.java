/*
 * Supplies MonthlyPayContract.Model: get() runs provideFromProvider, which takes a MonthPayModel
 * from the injected Provider and passes it to provideFromModel, where MonthPayModule.provideModel
 * is called and a null result is rejected.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;
import com.privilio.yza.easytotravel.mvp.model.MonthPayModel;

import javax.inject.Provider;

public final class MonthPayModelFactory implements dagger.internal.Factory {
  private final MonthPayModule module;
  /**
   * Queried on every get(); the factory keeps no MonthPayModel of its own, so instance sharing
   * rests on this provider.
   */
  private final Provider<MonthPayModel> modelProvider;

  public MonthPayModelFactory(MonthPayModule module, Provider<MonthPayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MonthlyPayContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static MonthlyPayContract.Model provideFromProvider(MonthPayModule module, Provider<MonthPayModel> modelProvider) {
    // The provider runs first, so an exception while producing the model propagates before
    // provideModel is reached.
    return provideFromModel(module, modelProvider.get());
  }

  public static MonthPayModelFactory create(MonthPayModule module, Provider<MonthPayModel> modelProvider) {
    return new MonthPayModelFactory(module, modelProvider);
  }

  public static MonthlyPayContract.Model provideFromModel(MonthPayModule module, MonthPayModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
