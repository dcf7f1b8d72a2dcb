/*
 * Supplies ContractListContract.Model by taking a SignContractModel from its provider and passing
 * it through SignContractModule.bindModel. The instance get() and the static provideInstance both
 * end in proxyProvideModel, so every path does the same null check. Each call asks the provider
 * again, because this class keeps no instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.privilio.yza.easytotravel.mvp.model.SignContractModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignContractModelFactory implements Factory<ContractListContract.Model> {
  private final SignContractModule module;
  private final Provider<SignContractModel> modelProvider;

  public SignContractModelFactory(SignContractModule module,
      Provider<SignContractModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContractListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  /**
   * Calling modelProvider.get() here, not in the constructor, delays building the model until a
   * Model is actually requested.
   */
  public static ContractListContract.Model provideInstance(SignContractModule module,
      Provider<SignContractModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static SignContractModelFactory create(SignContractModule module,
      Provider<SignContractModel> modelProvider) {
    return new SignContractModelFactory(module, modelProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if bindModel returns null,
   * and otherwise returns its argument unchanged.
   */
  public static ContractListContract.Model proxyProvideModel(SignContractModule instance,
      SignContractModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
