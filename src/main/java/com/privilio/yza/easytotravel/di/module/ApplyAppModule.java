package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.EmptyContractD;
import com.privilio.yza.easytotravel.mvp.model.ApplyAppModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplyAppModule {
  /**
   * Only the constructor sets this; a null view is accepted and fails later in
   * ApplyAppViewFactory.get().
   */
  private EmptyContractD.View2 view;

  public ApplyAppModule(EmptyContractD.View2 view) {
    this.view = view;
  }

  @com.jess.arms.b.c.b_2
  @Provides
  EmptyContractD.View2 exposeView() {
    return view;
  }

  @com.jess.arms.b.c.b_2
  @Provides
  EmptyContractD.Model exposeModel(ApplyAppModel model) {
    return model;
  }
}
