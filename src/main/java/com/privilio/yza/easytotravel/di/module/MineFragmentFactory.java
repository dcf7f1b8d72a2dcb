/*
 * Supplies a MineFragment by calling MainModule's provideMineFragment each time get() runs;
 * create() and the constructor only capture the module.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;

public final class MineFragmentFactory implements dagger.internal.Factory {
  private final MainModule module;

  public MineFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MineFragment get() {
    return provideFromModule(module);
  }

  public static MineFragment provideFromModule(MainModule module) {
    return provideMineFragment(module);
  }

  public static MineFragmentFactory create(MainModule module) {
    return new MineFragmentFactory(module);
  }

  public static MineFragment provideMineFragment(MainModule module) {
    // A null fragment from the module throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
