package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.EmptyContractD;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyAppViewFactory implements Factory<EmptyContractD.View2> {
  /**
   * Not null-checked; a null module fails on get() without the message.
   */
  private final ApplyAppModule module;

  public ApplyAppViewFactory(ApplyAppModule module) {
    this.module = module;
  }

  @Override
  public EmptyContractD.View2 get() {
    return provideView(module);
  }

  public static EmptyContractD.View2 provideView(ApplyAppModule instance) {
    return checkedView(instance);
  }

  public static ApplyAppViewFactory create(ApplyAppModule module) {
    return new ApplyAppViewFactory(module);
  }

  public static EmptyContractD.View2 checkedView(ApplyAppModule instance) {
    // Returns the view given to ApplyAppModule; a null one throws here with this message.
    return Preconditions.<EmptyContractD.View2>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
