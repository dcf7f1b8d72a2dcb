/*
 * Supplies a HomeFragment by calling MainModule's provideHomeFragment on every get(); the factory
 * only holds the module and keeps no instance of its own.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;

public final class HomeFragmentFactory implements dagger.internal.Factory {
  private final MainModule module;

  public HomeFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public HomeFragment get() {
    return provideFromModule(module);
  }

  public static HomeFragment provideFromModule(MainModule module) {
    return provideHomeFragment(module);
  }

  public static HomeFragmentFactory create(MainModule module) {
    return new HomeFragmentFactory(module);
  }

  public static HomeFragment provideHomeFragment(MainModule module) {
    // Rejects a null fragment from the module by throwing NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideHomeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
