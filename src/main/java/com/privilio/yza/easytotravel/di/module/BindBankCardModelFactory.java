/*
 * Supplies WalletContract.WalletModel by taking a BindBankCardModel from the given provider and
 * passing it through BindBankCardModule.exposeModel. get() calls the static provideModel, which
 * calls checkedModel, so both paths end in one null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.privilio.yza.easytotravel.mvp.model.BindBankCardModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindBankCardModelFactory implements Factory<WalletContract.WalletModel> {
  private final BindBankCardModule module;

  private final Provider<BindBankCardModel> modelProvider;

  public BindBankCardModelFactory(BindBankCardModule module,
      Provider<BindBankCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletContract.WalletModel get() {
    return provideModel(module, modelProvider);
  }

  public static WalletContract.WalletModel provideModel(BindBankCardModule instance,
      Provider<BindBankCardModel> modelProvider) {
    // The provider runs on each call, so any single-instance behaviour has to come from that
    // provider.
    return checkedModel(instance, modelProvider.get());
  }

  public static BindBankCardModelFactory create(BindBankCardModule module,
      Provider<BindBankCardModel> modelProvider) {
    return new BindBankCardModelFactory(module, modelProvider);
  }

  public static WalletContract.WalletModel checkedModel(BindBankCardModule instance,
      BindBankCardModel model) {
    // A null from exposeModel throws NullPointerException with this message.
    return Preconditions.<WalletContract.WalletModel>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
