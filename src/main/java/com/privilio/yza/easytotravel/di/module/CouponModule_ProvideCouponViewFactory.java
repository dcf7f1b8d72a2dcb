/*
 * Returns the CouponView held by CouponModule through its getView, checked for null. No result is
 * kept, so each get reads the module again.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_ProvideCouponViewFactory implements Factory<CouponContract.CouponView> {
  private final CouponModule module;

  public CouponModule_ProvideCouponViewFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.CouponView get() {
    return provideInstance(module);
  }

  public static CouponContract.CouponView provideInstance(CouponModule module) {
    return proxyProvideCouponView(module);
  }

  public static CouponModule_ProvideCouponViewFactory create(CouponModule module) {
    return new CouponModule_ProvideCouponViewFactory(module);
  }

  public static CouponContract.CouponView proxyProvideCouponView(CouponModule instance) {
    // Because the module accepts a null view, this check is where that null becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
