/*
 * Hands out the OutStateContract.View held by a StockOutModule. Every get() goes back to the
 * module, and nothing is cached here.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockOutViewFactory implements Factory<OutStateContract.View> {
  private final StockOutModule module;

  public StockOutViewFactory(StockOutModule module) {
    this.module = module;
  }

  @Override
  public OutStateContract.View get() {
    return provideInstance(module);
  }

  public static OutStateContract.View provideInstance(StockOutModule module) {
    return proxyProvideView(module);
  }

  public static StockOutViewFactory create(StockOutModule module) {
    return new StockOutViewFactory(module);
  }

  /**
   * A null view in the module produces a NullPointerException with this message on request.
   */
  public static OutStateContract.View proxyProvideView(StockOutModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
