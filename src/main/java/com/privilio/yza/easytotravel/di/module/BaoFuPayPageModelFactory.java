/*
 * Supplies ReviewContract.ReviewModel by drawing a BaoFuPayPageModel from the given provider and
 * passing it through BaoFuPayPageModule.exposeModel. Instance get() and the static provideModel
 * share one path that ends in checkedModel's null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ReviewContract;
import com.privilio.yza.easytotravel.mvp.model.BaoFuPayPageModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaoFuPayPageModelFactory implements Factory<ReviewContract.ReviewModel> {
  private final BaoFuPayPageModule module;

  private final Provider<BaoFuPayPageModel> modelProvider;

  public BaoFuPayPageModelFactory(BaoFuPayPageModule module,
      Provider<BaoFuPayPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReviewContract.ReviewModel get() {
    return provideModel(module, modelProvider);
  }

  public static ReviewContract.ReviewModel provideModel(BaoFuPayPageModule instance,
      Provider<BaoFuPayPageModel> modelProvider) {
    // The provider is asked on every call, so reuse of the model depends on that provider.
    return checkedModel(instance, modelProvider.get());
  }

  public static BaoFuPayPageModelFactory create(BaoFuPayPageModule module,
      Provider<BaoFuPayPageModel> modelProvider) {
    return new BaoFuPayPageModelFactory(module, modelProvider);
  }

  public static ReviewContract.ReviewModel checkedModel(BaoFuPayPageModule instance,
      BaoFuPayPageModel model) {
    // A null from exposeModel ends in NullPointerException with this message.
    return Preconditions.<ReviewContract.ReviewModel>checkNotNull(instance.exposeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
