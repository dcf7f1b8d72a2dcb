/*
 * Returns the CollectView stored in CollectionModule by calling its getView and rejecting null.
 * The module is the factory's only state, and no result is kept between calls.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionModule_ProvideCollectionViewFactory implements Factory<CollectContract.CollectView> {
  private final CollectionModule module;

  public CollectionModule_ProvideCollectionViewFactory(CollectionModule module) {
    this.module = module;
  }

  @Override
  public CollectContract.CollectView get() {
    return provideInstance(module);
  }

  public static CollectContract.CollectView provideInstance(CollectionModule module) {
    return proxyProvideCollectionView(module);
  }

  public static CollectionModule_ProvideCollectionViewFactory create(CollectionModule module) {
    return new CollectionModule_ProvideCollectionViewFactory(module);
  }

  public static CollectContract.CollectView proxyProvideCollectionView(CollectionModule instance) {
    // A module built with a null view throws NullPointerException here on the first request.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
