/*
 * Hands out the SmartStockOutContract.View held by a SmartStockOutModule. Every get() calls the
 * module again and keeps nothing itself. All entry points go through proxyProvideView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartStockOutViewFactory implements Factory<SmartStockOutContract.View> {
  private final SmartStockOutModule module;

  public SmartStockOutViewFactory(SmartStockOutModule module) {
    this.module = module;
  }

  @Override
  public SmartStockOutContract.View get() {
    return provideInstance(module);
  }

  public static SmartStockOutContract.View provideInstance(SmartStockOutModule module) {
    return proxyProvideView(module);
  }

  public static SmartStockOutViewFactory create(SmartStockOutModule module) {
    return new SmartStockOutViewFactory(module);
  }

  /**
   * A module built with a null view makes this throw a NullPointerException carrying the message
   * shown, instead of returning null.
   */
  public static SmartStockOutContract.View proxyProvideView(SmartStockOutModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
