package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.model.HomeModel;

import javax.inject.Provider;

/**
 * Resolves HomeContract.Model by taking a HomeModel from modelProvider and handing it to
 * HomeModule.provideModel.
 */
public final class HomeModule_HomeModelFactory implements dagger.internal.Factory {
  private final HomeModule module;
  private final Provider<HomeModel> modelProvider;

  public HomeModule_HomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static HomeContract.Model provideFromProvider(HomeModule module, Provider<HomeModel> modelProvider) {
    // The model is fetched first, so a failure inside modelProvider surfaces before the module
    // runs.
    return provideFromModel(module, modelProvider.get());
  }

  public static HomeModule_HomeModelFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_HomeModelFactory(module, modelProvider);
  }

  public static HomeContract.Model provideFromModel(HomeModule module, HomeModel model) {
    // Throws NullPointerException if provideModel returns null.
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
