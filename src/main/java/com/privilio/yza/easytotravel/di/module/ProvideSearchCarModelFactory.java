package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.SearchCarModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces CarListContract.Model by routing the SearchCarModel from modelProvider through the
 * module's bindModel.
 */
public final class ProvideSearchCarModelFactory implements Factory<CarListContract.Model> {
  private final SearchCarModule module;
  private final Provider<SearchCarModel> modelProvider;

  public ProvideSearchCarModelFactory(SearchCarModule module, Provider<SearchCarModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CarListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CarListContract.Model provideInstance(SearchCarModule module,
      Provider<SearchCarModel> modelProvider) {
    // modelProvider is queried on each call; a fresh or shared model depends on that provider's
    // scope.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ProvideSearchCarModelFactory create(SearchCarModule module,
      Provider<SearchCarModel> modelProvider) {
    return new ProvideSearchCarModelFactory(module, modelProvider);
  }

  /**
   * A null result from bindModel throws NullPointerException here.
   */
  public static CarListContract.Model proxyProvideModel(SearchCarModule instance,
      SearchCarModel model) {
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
