/*
 * Hands out the View2 held by a ShowTagModule. The instance get(), the static provideInstance and
 * the static proxy all pass through one null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves ShowTagContract.View2 from ShowTagModule; nothing is cached, getView() runs per get().
 */
public final class ShowTagViewFactory implements Factory<ShowTagContract.View2> {
  private final ShowTagModule module;

  public ShowTagViewFactory(ShowTagModule module) {
    this.module = module;
  }

  @Override
  public ShowTagContract.View2 get() {
    return provideInstance(module);
  }

  public static ShowTagContract.View2 provideInstance(ShowTagModule module) {
    return proxyProvideView(module);
  }

  public static ShowTagViewFactory create(ShowTagModule module) {
    return new ShowTagViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws a NullPointerException on the first
   * request instead of passing null to the class being injected.
   */
  public static ShowTagContract.View2 proxyProvideView(ShowTagModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
