/*
 * Binds the WalletView given to the constructor and an injected BindBankCardModel to the
 * WalletContract view and model types under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.WalletContract;
import com.privilio.yza.easytotravel.mvp.model.BindBankCardModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BindBankCardModule {
  /**
   * Set only by the constructor and returned by exposeView.
   */
  private WalletContract.WalletView view;

  public BindBankCardModule(WalletContract.WalletView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  WalletContract.WalletView exposeView() {
    return view;
  }

  @ActivityScope
  @Provides
  WalletContract.WalletModel exposeModel(BindBankCardModel model) {
    return model;
  }
}
