/*
 * Supplies VersionContract.Model by taking a MainModel from the injected Provider and passing it
 * to MainModule.provideModel. get() runs provideFromProvider, which calls the provider once per
 * call and hands the result to provideFromModel; no instance is kept here.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.VersionContract;
import com.privilio.yza.easytotravel.mvp.model.MainModel;

import javax.inject.Provider;

public final class MainModelFactory implements dagger.internal.Factory {
  private final MainModule module;
  private final Provider<MainModel> modelProvider;

  public MainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static VersionContract.Model provideFromProvider(MainModule module, Provider<MainModel> modelProvider) {
    // Any exception thrown by the provider propagates before the module is touched.
    return provideFromModel(module, modelProvider.get());
  }

  public static MainModelFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModelFactory(module, modelProvider);
  }

  public static VersionContract.Model provideFromModel(MainModule module, MainModel model) {
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
