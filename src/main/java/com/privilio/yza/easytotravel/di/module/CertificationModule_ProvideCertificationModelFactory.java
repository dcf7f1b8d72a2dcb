/*
 * Supplies CstmIdContract2.CstmIdModel by fetching a CertificationModel from modelProvider and
 * handing it to CertificationModule.provideCertificationModel, which returns it as is. get
 * delegates to the static provideInstance, which delegates to proxyProvideCertificationModel, so
 * all three share one null-checked path.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2;
import com.privilio.yza.easytotravel.mvp.model.CertificationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CertificationModule_ProvideCertificationModelFactory implements Factory<CstmIdContract2.CstmIdModel> {
  private final CertificationModule module;

  private final Provider<CertificationModel> modelProvider;

  public CertificationModule_ProvideCertificationModelFactory(
      CertificationModule module, Provider<CertificationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CstmIdContract2.CstmIdModel get() {
    return provideInstance(module, modelProvider);
  }

  public static CstmIdContract2.CstmIdModel provideInstance(
      CertificationModule module, Provider<CertificationModel> modelProvider) {
    // The model is requested anew on each call, so reuse depends on how modelProvider is scoped.
    return proxyProvideCertificationModel(module, modelProvider.get());
  }

  public static CertificationModule_ProvideCertificationModelFactory create(
      CertificationModule module, Provider<CertificationModel> modelProvider) {
    return new CertificationModule_ProvideCertificationModelFactory(module, modelProvider);
  }

  public static CstmIdContract2.CstmIdModel proxyProvideCertificationModel(
      CertificationModule instance, CertificationModel model) {
    // A null from the module, which is possible only if the provider gave null, raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCertificationModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
