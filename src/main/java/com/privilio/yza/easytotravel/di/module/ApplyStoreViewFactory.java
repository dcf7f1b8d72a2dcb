/*
 * Returns the NearbyStoreView stored in an ApplyStoreModule: get() goes to provideView, then to
 * checkedView, which reads exposeView() and fails on null.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyStoreViewFactory implements Factory<NearbyStoreContract.NearbyStoreView> {
  private final ApplyStoreModule module;

  public ApplyStoreViewFactory(ApplyStoreModule module) {
    this.module = module;
  }

  @Override
  public NearbyStoreContract.NearbyStoreView get() {
    return provideView(module);
  }

  public static NearbyStoreContract.NearbyStoreView provideView(ApplyStoreModule instance) {
    return checkedView(instance);
  }

  public static ApplyStoreViewFactory create(ApplyStoreModule module) {
    return new ApplyStoreViewFactory(module);
  }

  public static NearbyStoreContract.NearbyStoreView checkedView(ApplyStoreModule instance) {
    // A null view throws NullPointerException here with this message instead of reaching the
    // caller.
    return Preconditions.<NearbyStoreContract.NearbyStoreView>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
