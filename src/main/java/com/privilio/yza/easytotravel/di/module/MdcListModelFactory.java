/*
 * Supplies MdcListContract.Model: get() calls provideFromProvider, which pulls an MdcListModel
 * from the injected Provider and passes it to provideFromModel, where MdcListModule.provideModel
 * is invoked and its result checked for null.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;
import com.privilio.yza.easytotravel.mvp.model.MdcListModel;

import javax.inject.Provider;

public final class MdcListModelFactory implements dagger.internal.Factory {
  private final MdcListModule module;
  /**
   * Asked once per get(); how many MdcListModel instances exist depends on this provider, since
   * the factory stores none.
   */
  private final Provider<MdcListModel> modelProvider;

  public MdcListModelFactory(MdcListModule module, Provider<MdcListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MdcListContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static MdcListContract.Model provideFromProvider(MdcListModule module, Provider<MdcListModel> modelProvider) {
    return provideFromModel(module, modelProvider.get());
  }

  public static MdcListModelFactory create(MdcListModule module, Provider<MdcListModel> modelProvider) {
    return new MdcListModelFactory(module, modelProvider);
  }

  public static MdcListContract.Model provideFromModel(MdcListModule module, MdcListModel model) {
    // A null return throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
