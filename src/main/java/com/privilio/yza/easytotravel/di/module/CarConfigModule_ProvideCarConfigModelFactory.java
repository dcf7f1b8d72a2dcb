/*
 * Produces ConfigGroupContract.ConfigGroupModel by taking a CarConfigModel from modelProvider and
 * passing it through CarConfigModule.provideCarConfigModel, which returns it unchanged. The
 * instance get and the static provideInstance share this path, so code holding only a module and a
 * provider can produce the model without a factory object.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;
import com.privilio.yza.easytotravel.mvp.model.CarConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CarConfigModule_ProvideCarConfigModelFactory implements Factory<ConfigGroupContract.ConfigGroupModel> {
  private final CarConfigModule module;

  private final Provider<CarConfigModel> modelProvider;

  public CarConfigModule_ProvideCarConfigModelFactory(
      CarConfigModule module, Provider<CarConfigModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfigGroupContract.ConfigGroupModel get() {
    return provideInstance(module, modelProvider);
  }

  public static ConfigGroupContract.ConfigGroupModel provideInstance(
      CarConfigModule module, Provider<CarConfigModel> modelProvider) {
    // Each call fetches a value from modelProvider, so any reuse comes from that provider and not
    // from this factory.
    return proxyProvideCarConfigModel(module, modelProvider.get());
  }

  public static CarConfigModule_ProvideCarConfigModelFactory create(
      CarConfigModule module, Provider<CarConfigModel> modelProvider) {
    return new CarConfigModule_ProvideCarConfigModelFactory(module, modelProvider);
  }

  public static ConfigGroupContract.ConfigGroupModel proxyProvideCarConfigModel(
      CarConfigModule instance, CarConfigModel model) {
    // Throws NullPointerException with this message if the module returns null, which happens here
    // only when the provider supplied null.
    return Preconditions.checkNotNull(
        instance.provideCarConfigModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
