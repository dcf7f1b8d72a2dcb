package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.TestContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves TestContract.View from QualityTestModule; every get() asks the module again and caches
 * nothing.
 */
public final class QualityTestViewFactory implements Factory<TestContract.View> {
  private final QualityTestModule module;

  public QualityTestViewFactory(QualityTestModule module) {
    this.module = module;
  }

  @Override
  public TestContract.View get() {
    return provideInstance(module);
  }

  public static TestContract.View provideInstance(QualityTestModule module) {
    return proxyProvideView(module);
  }

  public static QualityTestViewFactory create(QualityTestModule module) {
    return new QualityTestViewFactory(module);
  }

  /**
   * If the module was built with a null view, this throws NullPointerException at first injection.
   */
  public static TestContract.View proxyProvideView(QualityTestModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
