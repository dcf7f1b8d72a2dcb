/*
 * Binds the View2 given to the constructor and an injected WaitPaidModel to the WaitPaidContract
 * view and model types under fragment scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.WaitPaidContract;
import com.privilio.yza.easytotravel.mvp.model.WaitPaidModel;

import dagger.Module;
import dagger.Provides;

@Module
public class WaitPaidModule {
  private WaitPaidContract.View2 view;
  public WaitPaidModule(WaitPaidContract.View2 view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  WaitPaidContract.View2 exposeView() {
    return view;
  }

  /**
   * The model argument is supplied by the injector and returned as the contract type.
   */
  @FragmentScope
  @Provides
  WaitPaidContract.Model exposeModel(WaitPaidModel model) {
    return model;
  }
}
