/*
 * Returns the AppointView stored in an AppointmentModule, going from get() through provideView to
 * checkedView.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AppointContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentViewFactory implements Factory<AppointContract.AppointView> {
  private final AppointmentModule module;

  public AppointmentViewFactory(AppointmentModule module) {
    this.module = module;
  }

  @Override
  public AppointContract.AppointView get() {
    return provideView(module);
  }

  public static AppointContract.AppointView provideView(AppointmentModule instance) {
    return checkedView(instance);
  }

  /**
   * Builds a new factory on each call, and a null module only fails when get() is called.
   */
  public static AppointmentViewFactory create(AppointmentModule module) {
    return new AppointmentViewFactory(module);
  }

  public static AppointContract.AppointView checkedView(AppointmentModule instance) {
    // exposeView() is called on each request, and a null result throws NullPointerException with
    // this message.
    return Preconditions.<AppointContract.AppointView>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
