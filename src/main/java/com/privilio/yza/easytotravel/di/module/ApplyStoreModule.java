/*
 * Binds the NearbyStoreView given to the constructor and an injected ApplyStoreModel to the
 * NearbyStoreContract view and model types, both under fragment scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.privilio.yza.easytotravel.mvp.model.ApplyStoreModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplyStoreModule {
  private NearbyStoreContract.NearbyStoreView view;

  public ApplyStoreModule(NearbyStoreContract.NearbyStoreView view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  NearbyStoreContract.NearbyStoreView exposeView() {
    return view;
  }

  /**
   * The ApplyStoreModel argument is supplied by the injector, not by this module.
   */
  @FragmentScope
  @Provides
  NearbyStoreContract.NearbyStoreModel exposeModel(ApplyStoreModel model) {
    return model;
  }
}
