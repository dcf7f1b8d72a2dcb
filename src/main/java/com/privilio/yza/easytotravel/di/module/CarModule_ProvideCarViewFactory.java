/*
 * Returns the ServiceView that CarModule's getView holds. The module is the only state, and each
 * call reads it again through provideInstance and proxyProvideCarView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarModule_ProvideCarViewFactory implements Factory<ServiceContract.ServiceView> {
  private final CarModule module;

  public CarModule_ProvideCarViewFactory(CarModule module) {
    this.module = module;
  }

  @Override
  public ServiceContract.ServiceView get() {
    return provideInstance(module);
  }

  public static ServiceContract.ServiceView provideInstance(CarModule module) {
    return proxyProvideCarView(module);
  }

  public static CarModule_ProvideCarViewFactory create(CarModule module) {
    return new CarModule_ProvideCarViewFactory(module);
  }

  public static ServiceContract.ServiceView proxyProvideCarView(CarModule instance) {
    // If CarModule was given a null view, this is the point where NullPointerException is raised.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
