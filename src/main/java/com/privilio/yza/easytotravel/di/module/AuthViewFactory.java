/*
 * Returns the AuthView stored in an AuthModule, and get(), provideView and checkedView form one
 * chain that ends in a null check.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.AuthContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthViewFactory implements Factory<AuthContract.AuthView> {
  private final AuthModule module;

  public AuthViewFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public AuthContract.AuthView get() {
    return provideView(module);
  }

  public static AuthContract.AuthView provideView(AuthModule instance) {
    return checkedView(instance);
  }

  public static AuthViewFactory create(AuthModule module) {
    return new AuthViewFactory(module);
  }

  public static AuthContract.AuthView checkedView(AuthModule instance) {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.<AuthContract.AuthView>checkNotNull(instance.exposeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
