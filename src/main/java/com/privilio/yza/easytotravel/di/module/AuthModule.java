/*
 * Binds the AuthView given to the constructor and an injected AuthModel to the AuthContract view
 * and model types under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.AuthContract;
import com.privilio.yza.easytotravel.mvp.model.AuthModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthModule {
  private AuthContract.AuthView view;

  public AuthModule(AuthContract.AuthView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  AuthContract.AuthView exposeView() {
    return view;
  }

  @ActivityScope
  @Provides
  AuthContract.AuthModel exposeModel(AuthModel model) {
    return model;
  }
}
