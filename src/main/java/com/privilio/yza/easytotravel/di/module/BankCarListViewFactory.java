/*
 * Returns the GuideView stored in a BankCarListModule by calling get(), provideView and
 * checkedView in that order.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.GuideContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankCarListViewFactory implements Factory<GuideContract.GuideView> {
  private final BankCarListModule module;

  public BankCarListViewFactory(BankCarListModule module) {
    this.module = module;
  }

  @Override
  public GuideContract.GuideView get() {
    return provideView(module);
  }

  public static GuideContract.GuideView provideView(BankCarListModule instance) {
    return checkedView(instance);
  }

  /**
   * Builds a new factory on each call, and a null module only fails when get() runs.
   */
  public static BankCarListViewFactory create(BankCarListModule module) {
    return new BankCarListViewFactory(module);
  }

  public static GuideContract.GuideView checkedView(BankCarListModule instance) {
    // exposeView() is read on every request, and a null view raises NullPointerException with this
    // message.
    return Preconditions.<GuideContract.GuideView>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
