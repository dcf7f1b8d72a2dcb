/*
 * Supplies MonthlyPayContract.View2 by returning MonthPayModule's stored view on each get(),
 * passing through provideFromModule and provideView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;

public final class MonthPayViewFactory implements dagger.internal.Factory {
  private final MonthPayModule module;

  public MonthPayViewFactory(MonthPayModule module) {
    this.module = module;
  }

  @Override
  public MonthlyPayContract.View2 get() {
    return provideFromModule(module);
  }

  public static MonthlyPayContract.View2 provideFromModule(MonthPayModule module) {
    return provideView(module);
  }

  public static MonthPayViewFactory create(MonthPayModule module) {
    return new MonthPayViewFactory(module);
  }

  public static MonthlyPayContract.View2 provideView(MonthPayModule module) {
    // A module built with a null view makes this throw NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
