/*
 * Supplies an AddCarLifeContract.View by asking an AddCarLifeModule for its view each time get()
 * is called, passing through provideFromModule and provideView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract;

public final class CommonViewFactory implements dagger.internal.Factory {
  private final AddCarLifeModule module;

  public CommonViewFactory(AddCarLifeModule module) {
    this.module = module;
  }

  @Override
  public AddCarLifeContract.View get() {
    return provideFromModule(module);
  }

  public static AddCarLifeContract.View provideFromModule(AddCarLifeModule module) {
    return provideView(module);
  }

  public static CommonViewFactory create(AddCarLifeModule module) {
    return new CommonViewFactory(module);
  }

  public static AddCarLifeContract.View provideView(AddCarLifeModule module) {
    // The module method called is provideAddCarLifeView, not provideView; a null result throws
    // NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideAddCarLifeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
