package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves QualitySucContract.View from a QualitySucModule; each get() calls getView() again, so
 * nothing is cached here.
 */
public final class QualitySucViewFactory implements Factory<QualitySucContract.View> {
  private final QualitySucModule module;

  public QualitySucViewFactory(QualitySucModule module) {
    this.module = module;
  }

  @Override
  public QualitySucContract.View get() {
    return provideInstance(module);
  }

  public static QualitySucContract.View provideInstance(QualitySucModule module) {
    return proxyProvideView(module);
  }

  public static QualitySucViewFactory create(QualitySucModule module) {
    return new QualitySucViewFactory(module);
  }

  /**
   * A null view throws NullPointerException with the message below, on first request rather than
   * at module creation.
   */
  public static QualitySucContract.View proxyProvideView(QualitySucModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
