/*
 * Supplies VersionContract.View2 by returning MainModule's stored view on each get(), through
 * provideFromModule and provideView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.VersionContract;

public final class MainViewFactory implements dagger.internal.Factory {
  private final MainModule module;

  public MainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public VersionContract.View2 get() {
    return provideFromModule(module);
  }

  public static VersionContract.View2 provideFromModule(MainModule module) {
    return provideView(module);
  }

  public static MainViewFactory create(MainModule module) {
    return new MainViewFactory(module);
  }

  public static VersionContract.View2 provideView(MainModule module) {
    // A MainModule built with a null view fails here with NullPointerException carrying this
    // message, rather than handing null to the requester.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
