/*
 * Hands out the ConfigGroupView stored in CarConfigModule by calling its getView and checking that
 * the result is not null. get, provideInstance and proxyProvideCarConfigView form one chain with
 * no caching, so every call returns whatever the module holds.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ConfigGroupContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarConfigModule_ProvideCarConfigViewFactory implements Factory<ConfigGroupContract.ConfigGroupView> {
  private final CarConfigModule module;

  public CarConfigModule_ProvideCarConfigViewFactory(CarConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigGroupContract.ConfigGroupView get() {
    return provideInstance(module);
  }

  public static ConfigGroupContract.ConfigGroupView provideInstance(CarConfigModule module) {
    return proxyProvideCarConfigView(module);
  }

  public static CarConfigModule_ProvideCarConfigViewFactory create(CarConfigModule module) {
    return new CarConfigModule_ProvideCarConfigViewFactory(module);
  }

  public static ConfigGroupContract.ConfigGroupView proxyProvideCarConfigView(CarConfigModule instance) {
    // A module constructed with a null view makes this throw NullPointerException on the first
    // request rather than at construction.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
