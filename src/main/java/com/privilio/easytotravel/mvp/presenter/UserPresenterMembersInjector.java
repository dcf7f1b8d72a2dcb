/*
 * Fills five fields of an existing UserPresenter: error handler, app manager, application, a List
 * of User and a RecyclerView adapter. injectMembers fetches one value from each held provider and
 * passes it to the matching static setter. UserPresenterFactory calls those setters directly after
 * construction. The setters assign fields without accessors, so those fields must stay reachable
 * from this package.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.jess.arms.integration.AppManager;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {

  /**
   * The providers are read on every injectMembers call. Running it twice replaces the list and the
   * adapter along with the other three fields.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<AppManager> mAppManagerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<List<User>> mUsersProvider;
  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public UserPresenterMembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<User>> mUsersProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUsersProvider = mUsersProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Returns the injector as a MembersInjector, with the parameters in the same order as the
   * constructor.
   */
  public static MembersInjector<UserPresenter> create(
        Provider<RxErrorHandler> mErrorHandlerProvider,
        Provider<AppManager> mAppManagerProvider,
        Provider<Application> mApplicationProvider,
        Provider<List<User>> mUsersProvider,
        Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenterMembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mUsersProvider,
        mAdapterProvider);
  }

  /**
   * Injects in the order error handler, app manager, application, users, adapter, matching the
   * factory. With a null instance, mErrorHandlerProvider.get() still runs once before the first
   * assignment throws a NullPointerException.
   */
  @Override
  public void injectMembers(UserPresenter instance) {
    injectRxErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectUsers(instance, mUsersProvider.get());
    injectAdapter(instance, mAdapterProvider.get());
  }

  public static void injectRxErrorHandler(UserPresenter instance,
          RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectAppManager(UserPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectApplication(UserPresenter instance,
          Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The list reference is stored directly, so later changes to that list made elsewhere are
   * visible to the presenter. A null argument stores null.
   */
  public static void injectUsers(UserPresenter instance, List<User> mUsers) {
    instance.mUsers = mUsers;
  }

  /**
   * Stores the adapter reference as given, with no check and no copy.
   */
  public static void injectAdapter(UserPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
