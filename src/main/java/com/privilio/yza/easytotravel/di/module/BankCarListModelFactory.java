/*
 * Supplies GuideContract.GuideModel by taking a BankCarListModel from the given provider and
 * passing it through BankCarListModule.exposeModel. get() calls the static provideModel, which
 * calls checkedModel, so both entry points share the same null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.GuideContract;
import com.privilio.yza.easytotravel.mvp.model.BankCarListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCarListModelFactory implements Factory<GuideContract.GuideModel> {
  private final BankCarListModule module;

  private final Provider<BankCarListModel> modelProvider;

  public BankCarListModelFactory(BankCarListModule module,
      Provider<BankCarListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GuideContract.GuideModel get() {
    return provideModel(module, modelProvider);
  }

  public static GuideContract.GuideModel provideModel(BankCarListModule instance,
      Provider<BankCarListModel> modelProvider) {
    // Each call does a new provider lookup, and this factory caches nothing.
    return checkedModel(instance, modelProvider.get());
  }

  public static BankCarListModelFactory create(BankCarListModule module,
      Provider<BankCarListModel> modelProvider) {
    return new BankCarListModelFactory(module, modelProvider);
  }

  public static GuideContract.GuideModel checkedModel(BankCarListModule instance,
      BankCarListModel model) {
    // A null from exposeModel throws NullPointerException with this message.
    return Preconditions.<GuideContract.GuideModel>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
