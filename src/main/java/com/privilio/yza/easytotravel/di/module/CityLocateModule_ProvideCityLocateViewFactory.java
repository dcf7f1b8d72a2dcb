/*
 * Each get runs provideInstance and then proxyProvideCityLocateView, calling the module's
 * provideCityLocateView every time with no caching in this factory. The result must not be null.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the View that the module's provideCityLocateView hands back.
 */
public final class CityLocateModule_ProvideCityLocateViewFactory implements Factory<CityLocateContract.View> {
  private final CityLocateModule module;

  public CityLocateModule_ProvideCityLocateViewFactory(CityLocateModule module) {
    this.module = module;
  }

  @Override
  public CityLocateContract.View get() {
    return provideInstance(module);
  }

  public static CityLocateContract.View provideInstance(CityLocateModule module) {
    return proxyProvideCityLocateView(module);
  }

  public static CityLocateModule_ProvideCityLocateViewFactory create(CityLocateModule module) {
    return new CityLocateModule_ProvideCityLocateViewFactory(module);
  }

  public static CityLocateContract.View proxyProvideCityLocateView(CityLocateModule instance) {
    // A null from provideCityLocateView raises NullPointerException carrying this message at
    // request time.
    return Preconditions.checkNotNull(
        instance.provideCityLocateView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
