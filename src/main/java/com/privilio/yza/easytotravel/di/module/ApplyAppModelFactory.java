/*
 * Supplies ApplyAppContract.Model on request by taking an ApplyAppModel from the given provider
 * and passing it through ApplyAppModule.exposeModel. get() delegates to the static provideModel,
 * which calls checkedModel, and that null check turns a null from the module into a
 * NullPointerException.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.privilio.yza.easytotravel.mvp.model.ApplyAppModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyAppModelFactory implements Factory<ApplyAppContract.Model> {
  private final ApplyAppModule module;

  private final Provider<ApplyAppModel> modelProvider;

  public ApplyAppModelFactory(ApplyAppModule module, Provider<ApplyAppModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyAppContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static ApplyAppContract.Model provideModel(ApplyAppModule instance,
      Provider<ApplyAppModel> modelProvider) {
    // modelProvider.get() runs on every call and this factory keeps no instance, so any reuse of
    // the model depends on the provider it was built with.
    return checkedModel(instance, modelProvider.get());
  }

  public static ApplyAppModelFactory create(ApplyAppModule module,
      Provider<ApplyAppModel> modelProvider) {
    return new ApplyAppModelFactory(module, modelProvider);
  }

  public static ApplyAppContract.Model checkedModel(ApplyAppModule instance, ApplyAppModel model) {
    return Preconditions.<ApplyAppContract.Model>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
