/*
 * Supplies CityLocateContract.Model by getting a CityLocateModel from modelProvider and passing it
 * to the module's provideCityLocateModel, whose result is checked for null. get and the static
 * provideInstance follow the same route, and create constructs the factory from a module and a
 * provider.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;
import com.privilio.yza.easytotravel.mvp.model.CityLocateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CityLocateModule_ProvideCityLocateModelFactory implements Factory<CityLocateContract.Model> {
  private final CityLocateModule module;

  private final Provider<CityLocateModel> modelProvider;

  public CityLocateModule_ProvideCityLocateModelFactory(
      CityLocateModule module, Provider<CityLocateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CityLocateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CityLocateContract.Model provideInstance(
      CityLocateModule module, Provider<CityLocateModel> modelProvider) {
    // The provider is asked on every call, and this factory holds no instance of its own.
    return proxyProvideCityLocateModel(module, modelProvider.get());
  }

  public static CityLocateModule_ProvideCityLocateModelFactory create(
      CityLocateModule module, Provider<CityLocateModel> modelProvider) {
    return new CityLocateModule_ProvideCityLocateModelFactory(module, modelProvider);
  }

  public static CityLocateContract.Model proxyProvideCityLocateModel(
      CityLocateModule instance, CityLocateModel model) {
    // A null result from provideCityLocateModel throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideCityLocateModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
