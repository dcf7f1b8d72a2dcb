package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;

/**
 * Supplies the FootTrack view by reading module.getView() on every get().
 */
public final class FootTrackModule_FootTrackViewFactory implements dagger.internal.Factory {
  private final FootTrackModule module;

  public FootTrackModule_FootTrackViewFactory(FootTrackModule module) {
    this.module = module;
  }

  @Override
  public FootTrackContract.FootTrackView get() {
    return provideFromModule(module);
  }

  public static FootTrackContract.FootTrackView provideFromModule(FootTrackModule module) {
    return provideView(module);
  }

  public static FootTrackModule_FootTrackViewFactory create(FootTrackModule module) {
    return new FootTrackModule_FootTrackViewFactory(module);
  }

  public static FootTrackContract.FootTrackView provideView(FootTrackModule module) {
    // Throws NullPointerException when getView() yields null, so a missing view fails at injection
    // time.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
