/*
 * Hands the View2 held by SignContractModule to whoever asks. The instance and static entry points
 * all go through proxyProvideView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves ContractListContract.View2 from SignContractModule; each get() calls getView() again and
 * caches nothing.
 */
public final class SignContractViewFactory implements Factory<ContractListContract.View2> {
  private final SignContractModule module;

  public SignContractViewFactory(SignContractModule module) {
    this.module = module;
  }

  @Override
  public ContractListContract.View2 get() {
    return provideInstance(module);
  }

  public static ContractListContract.View2 provideInstance(SignContractModule module) {
    return proxyProvideView(module);
  }

  public static SignContractViewFactory create(SignContractModule module) {
    return new SignContractViewFactory(module);
  }

  /**
   * A null view stored in the module shows up here as a NullPointerException with this message,
   * not as a null injection.
   */
  public static ContractListContract.View2 proxyProvideView(SignContractModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
