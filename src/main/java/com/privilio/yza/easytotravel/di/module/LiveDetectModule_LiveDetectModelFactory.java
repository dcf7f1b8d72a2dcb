package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;
import com.privilio.yza.easytotravel.mvp.model.LiveDetectModel;

import javax.inject.Provider;

/**
 * Resolves FaceCheckContract.Model by taking a LiveDetectModel from modelProvider and passing it
 * to LiveDetectModule.provideModel.
 */
public final class LiveDetectModule_LiveDetectModelFactory implements dagger.internal.Factory {
  private final LiveDetectModule module;
  private final Provider<LiveDetectModel> modelProvider;

  public LiveDetectModule_LiveDetectModelFactory(LiveDetectModule module, Provider<LiveDetectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FaceCheckContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static FaceCheckContract.Model provideFromProvider(LiveDetectModule module, Provider<LiveDetectModel> modelProvider) {
    // The model is fetched before the module is called, and again on every call.
    return provideFromModel(module, modelProvider.get());
  }

  public static LiveDetectModule_LiveDetectModelFactory create(LiveDetectModule module, Provider<LiveDetectModel> modelProvider) {
    return new LiveDetectModule_LiveDetectModelFactory(module, modelProvider);
  }

  public static FaceCheckContract.Model provideFromModel(LiveDetectModule module, LiveDetectModel model) {
    // Throws NullPointerException if provideModel returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
