/*
 * Supplies NearbyStoreContract.NearbyStoreModel by taking an ApplyStoreModel from the given
 * provider and passing it through ApplyStoreModule.exposeModel. get() calls the static
 * provideModel, which calls checkedModel, so callers can use the same path without a factory
 * instance.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.privilio.yza.easytotravel.mvp.model.ApplyStoreModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyStoreModelFactory implements Factory<NearbyStoreContract.NearbyStoreModel> {
  private final ApplyStoreModule module;

  private final Provider<ApplyStoreModel> modelProvider;

  public ApplyStoreModelFactory(ApplyStoreModule module, Provider<ApplyStoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NearbyStoreContract.NearbyStoreModel get() {
    return provideModel(module, modelProvider);
  }

  public static NearbyStoreContract.NearbyStoreModel provideModel(ApplyStoreModule instance,
      Provider<ApplyStoreModel> modelProvider) {
    // Each call asks the provider anew, and nothing is stored in this factory.
    return checkedModel(instance, modelProvider.get());
  }

  public static ApplyStoreModelFactory create(ApplyStoreModule module,
      Provider<ApplyStoreModel> modelProvider) {
    return new ApplyStoreModelFactory(module, modelProvider);
  }

  public static NearbyStoreContract.NearbyStoreModel checkedModel(ApplyStoreModule instance,
      ApplyStoreModel model) {
    // A null returned by exposeModel ends in a NullPointerException carrying this message.
    return Preconditions.<NearbyStoreContract.NearbyStoreModel>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
