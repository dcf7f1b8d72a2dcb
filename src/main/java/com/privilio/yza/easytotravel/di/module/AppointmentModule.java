/*
 * Binds the AppointView given to the constructor and an injected AppointmentModel to the
 * AppointContract view and model types under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.privilio.yza.easytotravel.mvp.model.AppointmentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AppointmentModule {
  private AppointContract.AppointView view;

  public AppointmentModule(AppointContract.AppointView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  AppointContract.AppointView exposeView() {
    return view;
  }

  /**
   * Scoped like the view, so a component of the same scope reuses one model instance.
   */
  @ActivityScope
  @Provides
  AppointContract.AppointModel exposeModel(AppointmentModel model) {
    return model;
  }
}
