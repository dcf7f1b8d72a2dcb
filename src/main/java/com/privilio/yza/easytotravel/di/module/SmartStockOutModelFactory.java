/*
 * Supplies SmartStockOutContract.Model by taking a SmartStockOutModel from its provider and
 * passing it through SmartStockOutModule.bindModel. Both get() and provideInstance lead to
 * proxyProvideModel, which rejects null. This class keeps no result, so every call asks the
 * provider again.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;
import com.privilio.yza.easytotravel.mvp.model.SmartStockOutModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartStockOutModelFactory implements Factory<SmartStockOutContract.Model> {
  private final SmartStockOutModule module;
  private final Provider<SmartStockOutModel> modelProvider;

  public SmartStockOutModelFactory(SmartStockOutModule module,
      Provider<SmartStockOutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmartStockOutContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * The provider is queried lazily, at request time, so constructing this factory never builds a
   * model.
   */
  public static SmartStockOutContract.Model provideInstance(SmartStockOutModule module,
      Provider<SmartStockOutModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SmartStockOutModelFactory create(SmartStockOutModule module,
      Provider<SmartStockOutModel> modelProvider) {
    return new SmartStockOutModelFactory(module, modelProvider);
  }

  /**
   * If bindModel returns null, checkNotNull throws a NullPointerException with this message, so
   * callers never receive null.
   */
  public static SmartStockOutContract.Model proxyProvideModel(SmartStockOutModule instance,
      SmartStockOutModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
