/*
 * Returns the ReviewView stored in a BaoFuPayPageModule through get(), provideView and
 * checkedView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaoFuPayPageViewFactory implements Factory<ReviewContract.ReviewView> {
  private final BaoFuPayPageModule module;

  public BaoFuPayPageViewFactory(BaoFuPayPageModule module) {
    this.module = module;
  }

  @Override
  public ReviewContract.ReviewView get() {
    return provideView(module);
  }

  public static ReviewContract.ReviewView provideView(BaoFuPayPageModule instance) {
    return checkedView(instance);
  }

  /**
   * Each call builds a new factory around the module, and nothing is shared between the factories.
   */
  public static BaoFuPayPageViewFactory create(BaoFuPayPageModule module) {
    return new BaoFuPayPageViewFactory(module);
  }

  public static ReviewContract.ReviewView checkedView(BaoFuPayPageModule instance) {
    // A null view throws NullPointerException here with this message rather than being handed to
    // the caller.
    return Preconditions.<ReviewContract.ReviewView>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
