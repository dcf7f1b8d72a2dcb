/*
 * Hands out the view held by an ApplyAppModule as ApplyAppContract.View: get() goes through
 * provideView to checkedView, which reads exposeView() and rejects null.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyAppViewFactory implements Factory<ApplyAppContract.View> {
  private final ApplyAppModule module;

  public ApplyAppViewFactory(ApplyAppModule module) {
    this.module = module;
  }

  @Override
  public ApplyAppContract.View get() {
    return provideView(module);
  }

  public static ApplyAppContract.View provideView(ApplyAppModule instance) {
    return checkedView(instance);
  }

  public static ApplyAppViewFactory create(ApplyAppModule module) {
    return new ApplyAppViewFactory(module);
  }

  public static ApplyAppContract.View checkedView(ApplyAppModule instance) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module holds a
    // null view, so the failure shows when the view is requested rather than when it is first
    // used.
    return Preconditions.<ApplyAppContract.View>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
