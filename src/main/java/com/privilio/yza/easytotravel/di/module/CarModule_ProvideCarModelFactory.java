/*
 * Builds ServiceContract.ServiceModel from a CarModel taken from modelProvider, routed through
 * CarModule.provideCarModel and checked for null. create is the graph's entry point for making the
 * factory. The static provideInstance and proxyProvideCarModel let the same path run without a
 * factory instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;
import com.privilio.yza.easytotravel.mvp.model.CarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CarModule_ProvideCarModelFactory implements Factory<ServiceContract.ServiceModel> {
  private final CarModule module;

  private final Provider<CarModel> modelProvider;

  public CarModule_ProvideCarModelFactory(CarModule module, Provider<CarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ServiceContract.ServiceModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ServiceContract.ServiceModel provideInstance(
      CarModule module, Provider<CarModel> modelProvider) {
    // modelProvider.get runs on every call, so the factory itself keeps no instance between calls.
    return proxyProvideCarModel(module, modelProvider.get());
  }

  public static CarModule_ProvideCarModelFactory create(
      CarModule module, Provider<CarModel> modelProvider) {
    return new CarModule_ProvideCarModelFactory(module, modelProvider);
  }

  public static ServiceContract.ServiceModel proxyProvideCarModel(
      CarModule instance, CarModel model) {
    return Preconditions.checkNotNull(
        instance.provideCarModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
