package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.IdentifyContract;
import com.privilio.yza.easytotravel.mvp.model.IDCardModel;

import javax.inject.Provider;

/**
 * Resolves IdentifyModel by taking an IDCardModel from modelProvider and passing it to
 * IDCardModule.provideModel.
 */
public final class IDCardModule_IDCardModelFactory implements dagger.internal.Factory {
  private final IDCardModule module;
  private final Provider<IDCardModel> modelProvider;

  public IDCardModule_IDCardModelFactory(IDCardModule module, Provider<IDCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IdentifyContract.IdentifyModel get() {
    return provideFromProvider(module, modelProvider);
  }

  public static IdentifyContract.IdentifyModel provideFromProvider(IDCardModule module, Provider<IDCardModel> modelProvider) {
    // modelProvider is asked again on each call, so caching depends on that provider.
    return provideFromModel(module, modelProvider.get());
  }

  public static IDCardModule_IDCardModelFactory create(IDCardModule module, Provider<IDCardModel> modelProvider) {
    return new IDCardModule_IDCardModelFactory(module, modelProvider);
  }

  public static IdentifyContract.IdentifyModel provideFromModel(IDCardModule module, IDCardModel model) {
    // Throws NullPointerException if provideModel returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
