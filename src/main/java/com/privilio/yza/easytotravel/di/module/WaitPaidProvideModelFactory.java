package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.privilio.yza.easytotravel.mvp.model.WaitPaidModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaitPaidProvideModelFactory implements Factory<WaitPaidContract.Model> {
  /**
   * Not null-checked; a null module fails on get() without the message.
   */
  private final WaitPaidModule module;

  /**
   * Queried on every get(); nothing is cached in this factory.
   */
  private final Provider<WaitPaidModel> modelProvider;

  public WaitPaidProvideModelFactory(WaitPaidModule module, Provider<WaitPaidModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WaitPaidContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static WaitPaidContract.Model provideModel(WaitPaidModule instance,
      Provider<WaitPaidModel> modelProvider) {
    // exposeModel returns its argument, so a null from the provider reaches checkedModel and
    // throws there.
    return checkedModel(instance, modelProvider.get());
  }

  public static WaitPaidProvideModelFactory create(WaitPaidModule module,
      Provider<WaitPaidModel> modelProvider) {
    return new WaitPaidProvideModelFactory(module, modelProvider);
  }

  public static WaitPaidContract.Model checkedModel(WaitPaidModule instance, WaitPaidModel model) {
    return Preconditions.<WaitPaidContract.Model>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
