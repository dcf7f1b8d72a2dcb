/*
 * Returns the CompareView held by CompareModule through getView and checks that it is not null.
 * Each call reads the module again, with nothing stored between calls.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CompareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompareModule_ProvideCompareViewFactory implements Factory<CompareContract.CompareView> {
  private final CompareModule module;

  public CompareModule_ProvideCompareViewFactory(CompareModule module) {
    this.module = module;
  }

  @Override
  public CompareContract.CompareView get() {
    return provideInstance(module);
  }

  public static CompareContract.CompareView provideInstance(CompareModule module) {
    return proxyProvideCompareView(module);
  }

  public static CompareModule_ProvideCompareViewFactory create(CompareModule module) {
    return new CompareModule_ProvideCompareViewFactory(module);
  }

  public static CompareContract.CompareView proxyProvideCompareView(CompareModule instance) {
    // If the module was given a null view, the NullPointerException surfaces here, not when the
    // module was made.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
