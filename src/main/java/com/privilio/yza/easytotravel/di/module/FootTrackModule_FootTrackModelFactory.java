package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.model.FootTrackModel;

import javax.inject.Provider;

/**
 * Supplies the FootTrackContract.Model binding by passing a FootTrackModel from modelProvider through the
 * module's provideFootTrackModel.
 */
public final class FootTrackModule_FootTrackModelFactory implements dagger.internal.Factory {
  private final FootTrackModule module;
  private final Provider<FootTrackModel> modelProvider;

  public FootTrackModule_FootTrackModelFactory(FootTrackModule module, Provider<FootTrackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FootTrackContract.Model get() {
    // Every call asks modelProvider again, so a fresh model arrives unless that provider caches.
    return provideFromProvider(module, modelProvider);
  }

  public static FootTrackContract.Model provideFromProvider(FootTrackModule module, Provider<FootTrackModel> modelProvider) {
    return provideFromModel(module, modelProvider.get());
  }

  public static FootTrackModule_FootTrackModelFactory create(FootTrackModule module, Provider<FootTrackModel> modelProvider) {
    return new FootTrackModule_FootTrackModelFactory(module, modelProvider);
  }

  public static FootTrackContract.Model provideFromModel(FootTrackModule module, FootTrackModel model) {
    // A null result from the module throws NullPointerException here, carrying the given message.
    return dagger.internal.Preconditions.checkNotNull(module.provideFootTrackModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
