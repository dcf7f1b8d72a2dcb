package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.AuthModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthModule {
  /**
   * Only the constructor sets this; a null view is accepted and fails later in
   * AuthViewFactory.get().
   */
  private AuthContract.AuthView view;

  public AuthModule(AuthContract.AuthView view) {
    this.view = view;
  }

  @com.jess.arms.b.c.a_2
  @Provides
  AuthContract.AuthView exposeView() {
    return view;
  }

  @com.jess.arms.b.c.a_2
  @Provides
  AuthContract.AuthModel exposeModel(AuthModel model) {
    return model;
  }
}
