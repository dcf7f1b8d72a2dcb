/*
 * Supplies a SelectCarFragment by calling MainModule's provideSelectCarFragment whenever get()
 * runs; the factory holds only the module reference.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;

public final class SelectCarFragmentFactory implements dagger.internal.Factory {
  private final MainModule module;

  public SelectCarFragmentFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SelectCarFragment get() {
    return provideFromModule(module);
  }

  public static SelectCarFragment provideFromModule(MainModule module) {
    return provideSelectCarFragment(module);
  }

  public static SelectCarFragmentFactory create(MainModule module) {
    return new SelectCarFragmentFactory(module);
  }

  public static SelectCarFragment provideSelectCarFragment(MainModule module) {
    // A null fragment from the module throws NullPointerException with this message instead of
    // being returned.
    return dagger.internal.Preconditions.checkNotNull(module.provideSelectCarFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
