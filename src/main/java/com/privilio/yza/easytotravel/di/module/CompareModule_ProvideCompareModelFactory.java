/*
 * Supplies CompareContract.CompareModel2 from a CompareModel fetched via modelProvider and passed
 * through CompareModule.provideCompareModel, with a null check on the result. get, provideInstance
 * and proxyProvideCompareModel form one chain, and create builds the factory.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CompareContract;
import com.privilio.yza.easytotravel.mvp.model.CompareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CompareModule_ProvideCompareModelFactory implements Factory<CompareContract.CompareModel2> {
  private final CompareModule module;

  private final Provider<CompareModel> modelProvider;

  public CompareModule_ProvideCompareModelFactory(
      CompareModule module, Provider<CompareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompareContract.CompareModel2 get() {
    return provideInstance(module, modelProvider);
  }

  public static CompareContract.CompareModel2 provideInstance(
      CompareModule module, Provider<CompareModel> modelProvider) {
    // The provider is consulted on every call, so this factory never caches the model.
    return proxyProvideCompareModel(module, modelProvider.get());
  }

  public static CompareModule_ProvideCompareModelFactory create(
      CompareModule module, Provider<CompareModel> modelProvider) {
    return new CompareModule_ProvideCompareModelFactory(module, modelProvider);
  }

  public static CompareContract.CompareModel2 proxyProvideCompareModel(
      CompareModule instance, CompareModel model) {
    return Preconditions.checkNotNull(
        instance.provideCompareModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
