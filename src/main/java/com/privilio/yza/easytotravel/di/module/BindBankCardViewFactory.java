/*
 * Returns the WalletView stored in a BindBankCardModule, going through get(), provideView and
 * checkedView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindBankCardViewFactory implements Factory<WalletContract.WalletView> {
  private final BindBankCardModule module;

  public BindBankCardViewFactory(BindBankCardModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.WalletView get() {
    return provideView(module);
  }

  public static WalletContract.WalletView provideView(BindBankCardModule instance) {
    return checkedView(instance);
  }

  /**
   * Builds a new factory on each call, and a null module only fails once get() runs.
   */
  public static BindBankCardViewFactory create(BindBankCardModule module) {
    return new BindBankCardViewFactory(module);
  }

  public static WalletContract.WalletView checkedView(BindBankCardModule instance) {
    // exposeView() is read on each request, and a null view throws NullPointerException with this
    // message.
    return Preconditions.<WalletContract.WalletView>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
