package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CarListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves CarListContract.View from SearchCarModule, calling getView() anew on each get().
 */
public final class ProvideSearchCarViewFactory implements Factory<CarListContract.View> {
  private final SearchCarModule module;

  public ProvideSearchCarViewFactory(SearchCarModule module) {
    this.module = module;
  }

  @Override
  public CarListContract.View get() {
    return provideInstance(module);
  }

  public static CarListContract.View provideInstance(SearchCarModule module) {
    return proxyProvideView(module);
  }

  public static ProvideSearchCarViewFactory create(SearchCarModule module) {
    return new ProvideSearchCarViewFactory(module);
  }

  /**
   * A module constructed with a null view fails here with NullPointerException.
   */
  public static CarListContract.View proxyProvideView(SearchCarModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
