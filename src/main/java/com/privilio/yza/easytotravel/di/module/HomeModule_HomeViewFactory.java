package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.HomeContract;

/**
 * Hands out the view stored in HomeModule; no new view is created.
 */
public final class HomeModule_HomeViewFactory implements dagger.internal.Factory {
  private final HomeModule module;

  public HomeModule_HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.HomeView get() {
    return provideFromModule(module);
  }

  public static HomeContract.HomeView provideFromModule(HomeModule module) {
    return provideView(module);
  }

  public static HomeModule_HomeViewFactory create(HomeModule module) {
    return new HomeModule_HomeViewFactory(module);
  }

  public static HomeContract.HomeView provideView(HomeModule module) {
    // A null view passed to the HomeModule constructor surfaces here as NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
