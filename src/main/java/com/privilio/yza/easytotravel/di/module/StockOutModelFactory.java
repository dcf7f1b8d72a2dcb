/*
 * Supplies OutStateContract.Model by taking a StockOutModel from its provider and passing it
 * through StockOutModule.bindModel. get() and provideInstance both end in proxyProvideModel, which
 * throws if the result is null. Nothing is stored, so every call asks the provider again.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;
import com.privilio.yza.easytotravel.mvp.model.StockOutModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StockOutModelFactory implements Factory<OutStateContract.Model> {
  private final StockOutModule module;
  private final Provider<StockOutModel> modelProvider;

  public StockOutModelFactory(StockOutModule module, Provider<StockOutModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OutStateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * The model is taken from the provider only at request time, not when the factory is created.
   */
  public static OutStateContract.Model provideInstance(StockOutModule module,
      Provider<StockOutModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static StockOutModelFactory create(StockOutModule module,
      Provider<StockOutModel> modelProvider) {
    return new StockOutModelFactory(module, modelProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if bindModel returns null,
   * and otherwise passes the model through.
   */
  public static OutStateContract.Model proxyProvideModel(StockOutModule instance,
      StockOutModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
