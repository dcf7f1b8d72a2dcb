/*
 * get runs provideInstance, which fetches a CouponModel from modelProvider and calls
 * proxyProvideCouponModel with it. The module's result is then checked for null, and create is how
 * the graph builds this factory.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CouponContract;
import com.privilio.yza.easytotravel.mvp.model.CouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CouponContract.Model by taking a CouponModel from the provider and passing it through the
 * module.
 */
public final class CouponModule_ProvideCouponModelFactory implements Factory<CouponContract.Model> {
  private final CouponModule module;

  private final Provider<CouponModel> modelProvider;

  public CouponModule_ProvideCouponModelFactory(
      CouponModule module, Provider<CouponModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CouponContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CouponContract.Model provideInstance(
      CouponModule module, Provider<CouponModel> modelProvider) {
    // Every call requests the model from the provider again, and this factory keeps no copy.
    return proxyProvideCouponModel(module, modelProvider.get());
  }

  public static CouponModule_ProvideCouponModelFactory create(
      CouponModule module, Provider<CouponModel> modelProvider) {
    return new CouponModule_ProvideCouponModelFactory(module, modelProvider);
  }

  public static CouponContract.Model proxyProvideCouponModel(
      CouponModule instance, CouponModel model) {
    // A null from provideCouponModel, possible only if the provider gave null, raises
    // NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideCouponModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
