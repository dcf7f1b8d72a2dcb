/*
 * Returns the CstmIdView held by CertificationModule through its getView, rejecting null. The
 * factory stores only the module, and each get re-reads the view through provideInstance and
 * proxyProvideCertificationView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationModule_ProvideCertificationViewFactory implements Factory<CstmIdContract2.CstmIdView> {
  private final CertificationModule module;

  public CertificationModule_ProvideCertificationViewFactory(CertificationModule module) {
    this.module = module;
  }

  @Override
  public CstmIdContract2.CstmIdView get() {
    return provideInstance(module);
  }

  public static CstmIdContract2.CstmIdView provideInstance(CertificationModule module) {
    return proxyProvideCertificationView(module);
  }

  public static CertificationModule_ProvideCertificationViewFactory create(
      CertificationModule module) {
    return new CertificationModule_ProvideCertificationViewFactory(module);
  }

  public static CstmIdContract2.CstmIdView proxyProvideCertificationView(CertificationModule instance) {
    // Fails with NullPointerException when the module was constructed with a null view, so the
    // failure appears at first request, not at module creation.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
