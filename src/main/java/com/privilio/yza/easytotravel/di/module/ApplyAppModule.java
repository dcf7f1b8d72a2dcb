/*
 * Binds the view given to the constructor and an injected ApplyAppModel to the ApplyAppContract
 * View and Model types, both under fragment scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.privilio.yza.easytotravel.mvp.model.ApplyAppModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplyAppModule {
  /**
   * Returned as is, so a null here only fails in the view factory's null check.
   */
  private ApplyAppContract.View view;

  public ApplyAppModule(ApplyAppContract.View view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  ApplyAppContract.View exposeView() {
    return view;
  }

  @FragmentScope
  @Provides
  ApplyAppContract.Model exposeModel(ApplyAppModel model) {
    return model;
  }
}
