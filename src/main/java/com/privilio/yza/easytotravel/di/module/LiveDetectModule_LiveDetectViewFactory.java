package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;

/**
 * Hands out the FaceCheck view stored in LiveDetectModule on every get().
 */
public final class LiveDetectModule_LiveDetectViewFactory implements dagger.internal.Factory {
  private final LiveDetectModule module;

  public LiveDetectModule_LiveDetectViewFactory(LiveDetectModule module) {
    this.module = module;
  }

  @Override
  public FaceCheckContract.View2 get() {
    return provideFromModule(module);
  }

  public static FaceCheckContract.View2 provideFromModule(LiveDetectModule module) {
    return provideView(module);
  }

  public static LiveDetectModule_LiveDetectViewFactory create(LiveDetectModule module) {
    return new LiveDetectModule_LiveDetectViewFactory(module);
  }

  public static FaceCheckContract.View2 provideView(LiveDetectModule module) {
    // A null view given to the LiveDetectModule constructor surfaces here as NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
