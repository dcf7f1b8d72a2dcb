package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.TestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves TestContract.View2 from QualityTestModule; every get() asks the module again and caches
 * nothing.
 */
public final class ProvideQualityTestViewFactory implements Factory<TestContract.View2> {
  private final QualityTestModule module;

  public ProvideQualityTestViewFactory(QualityTestModule module) {
    this.module = module;
  }

  @Override
  public TestContract.View2 get() {
    return provideInstance(module);
  }

  public static TestContract.View2 provideInstance(QualityTestModule module) {
    return proxyProvideView(module);
  }

  public static ProvideQualityTestViewFactory create(QualityTestModule module) {
    return new ProvideQualityTestViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws NullPointerException at first injection.
   */
  public static TestContract.View2 proxyProvideView(QualityTestModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
