/*
 * Returns the WaitPaidContract.View2 stored in a WaitPaidModule, via get(), provideView and
 * checkedView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WaitPaidViewFactory implements Factory<WaitPaidContract.View2> {
  private final WaitPaidModule module;

  public WaitPaidViewFactory(WaitPaidModule module) {
    this.module = module;
  }

  @Override
  public WaitPaidContract.View2 get() {
    return provideView(module);
  }

  public static WaitPaidContract.View2 provideView(WaitPaidModule instance) {
    return checkedView(instance);
  }

  /**
   * Builds a new factory per call, and a null module only fails once get() runs.
   */
  public static WaitPaidViewFactory create(WaitPaidModule module) {
    return new WaitPaidViewFactory(module);
  }

  public static WaitPaidContract.View2 checkedView(WaitPaidModule instance) {
    // A null view throws NullPointerException with this message instead of being returned.
    return Preconditions.<WaitPaidContract.View2>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
