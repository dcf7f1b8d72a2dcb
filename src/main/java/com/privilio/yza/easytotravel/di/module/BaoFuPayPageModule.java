/*
 * Binds the ReviewView given to the constructor and an injected BaoFuPayPageModel to the
 * ReviewContract view and model types under activity scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;
import com.privilio.yza.easytotravel.mvp.model.BaoFuPayPageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BaoFuPayPageModule {
  private ReviewContract.ReviewView view;

  public BaoFuPayPageModule(ReviewContract.ReviewView view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  ReviewContract.ReviewView exposeView() {
    return view;
  }

  /**
   * The model argument comes from the injector, and this method only narrows it to the contract
   * type.
   */
  @ActivityScope
  @Provides
  ReviewContract.ReviewModel exposeModel(BaoFuPayPageModel model) {
    return model;
  }
}
