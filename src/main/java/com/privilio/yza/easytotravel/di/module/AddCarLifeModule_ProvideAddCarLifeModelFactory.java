/*
 * Supplies AddCarLifeContract.Model to the dependency graph. It takes an AddCarLifeModel from its
 * provider and passes it to the module's provideAddCarLifeModel, whose result must not be null.
 * Both get and the static provideInstance run the same path into proxyProvideAddCarLifeModel, and
 * create builds a factory instance for the graph.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract;
import com.privilio.yza.easytotravel.mvp.model.AddCarLifeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddCarLifeModule_ProvideAddCarLifeModelFactory implements Factory<AddCarLifeContract.Model> {
  private final AddCarLifeModule module;

  private final Provider<AddCarLifeModel> modelProvider;

  public AddCarLifeModule_ProvideAddCarLifeModelFactory(
      AddCarLifeModule module, Provider<AddCarLifeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddCarLifeContract.Model get() {
    // Nothing is cached here, so each call asks modelProvider again. Whether the same model comes
    // back depends on that provider's scope.
    return provideInstance(module, modelProvider);
  }

  public static AddCarLifeContract.Model provideInstance(
      AddCarLifeModule module, Provider<AddCarLifeModel> modelProvider) {
    return proxyProvideAddCarLifeModel(module, modelProvider.get());
  }

  public static AddCarLifeModule_ProvideAddCarLifeModelFactory create(
      AddCarLifeModule module, Provider<AddCarLifeModel> modelProvider) {
    return new AddCarLifeModule_ProvideAddCarLifeModelFactory(module, modelProvider);
  }

  public static AddCarLifeContract.Model proxyProvideAddCarLifeModel(
      AddCarLifeModule instance, AddCarLifeModel model) {
    return Preconditions.checkNotNull(
        instance.provideAddCarLifeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
