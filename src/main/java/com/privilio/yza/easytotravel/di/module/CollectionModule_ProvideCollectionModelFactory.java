/*
 * Produces CollectContract.CollectModel by fetching a CollectionModel from modelProvider and
 * sending it through CollectionModule.provideCollectionModel, which hands it back unchanged, then
 * checking for null. get delegates to the static provideInstance, so the model can also be built
 * from a module and a provider without a factory object.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CollectContract;
import com.privilio.yza.easytotravel.mvp.model.CollectionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionModule_ProvideCollectionModelFactory implements Factory<CollectContract.CollectModel> {
  private final CollectionModule module;

  private final Provider<CollectionModel> modelProvider;

  public CollectionModule_ProvideCollectionModelFactory(
      CollectionModule module, Provider<CollectionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectContract.CollectModel get() {
    return provideInstance(module, modelProvider);
  }

  public static CollectContract.CollectModel provideInstance(
      CollectionModule module, Provider<CollectionModel> modelProvider) {
    // Each call invokes modelProvider.get again, so instance reuse comes from the provider's scope
    // alone.
    return proxyProvideCollectionModel(module, modelProvider.get());
  }

  public static CollectionModule_ProvideCollectionModelFactory create(
      CollectionModule module, Provider<CollectionModel> modelProvider) {
    return new CollectionModule_ProvideCollectionModelFactory(module, modelProvider);
  }

  public static CollectContract.CollectModel proxyProvideCollectionModel(
      CollectionModule instance, CollectionModel model) {
    // Raises NullPointerException with this message if the module returns null, which here means
    // the provider returned null.
    return Preconditions.checkNotNull(
        instance.provideCollectionModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
