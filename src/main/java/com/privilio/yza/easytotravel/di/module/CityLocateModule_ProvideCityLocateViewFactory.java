package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the View2 that the module's provideCityLocateView hands back.
 */
public final class CityLocateModule_ProvideCityLocateViewFactory implements Factory<CityLocateContract.View2> {
  private final CityLocateModule module;

  public CityLocateModule_ProvideCityLocateViewFactory(CityLocateModule module) {
    this.module = module;
  }

  @Override
  public CityLocateContract.View2 get() {
    return provideInstance(module);
  }

  public static CityLocateContract.View2 provideInstance(CityLocateModule module) {
    return proxyProvideCityLocateView(module);
  }

  public static CityLocateModule_ProvideCityLocateViewFactory create(CityLocateModule module) {
    return new CityLocateModule_ProvideCityLocateViewFactory(module);
  }

  public static CityLocateContract.View2 proxyProvideCityLocateView(CityLocateModule instance) {
    // Throws NullPointerException with this message whenever provideCityLocateView returns null,
    // on every request.
    return Preconditions.checkNotNull(
        instance.provideCityLocateView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
