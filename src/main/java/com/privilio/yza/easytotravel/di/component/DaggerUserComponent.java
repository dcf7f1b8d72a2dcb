/*
 * Builds the object graph for UserActivity from a UserListModule and an AppComponent. initialize
 * adapts a cached UserModel through the module into PermissionContract.Model, takes the view, a
 * user list, an adapter over that list, RxPermissions and a layout manager from the module, and
 * feeds model, view, list and adapter to the presenter factory with three AppComponent-backed
 * providers. inject sets four activity members: presenter, RxPermissions, layout manager and
 * adapter. Each module-derived value is cached per component, so the adapter given to the activity
 * comes from the same cached provider the presenter receives.
 */
package com.privilio.yza.easytotravel.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.privilio.yza.easytotravel.di.module.UserListAdapterFactory;
import com.privilio.yza.easytotravel.di.module.UserListFactory;
import com.privilio.yza.easytotravel.di.module.UserListLayoutManagerFactory;
import com.privilio.yza.easytotravel.di.module.UserListModule;
import com.privilio.yza.easytotravel.di.module.UserListRxPermissionsFactory;
import com.privilio.yza.easytotravel.di.module.UserModelFactory;
import com.privilio.yza.easytotravel.di.module.UserViewFactory;
import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.yza.easytotravel.mvp.model.UserModel;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.privilio.easytotravel.mvp.presenter.UserPresenter;
import com.privilio.easytotravel.mvp.presenter.UserPresenterFactory;
import com.privilio.yza.easytotravel.mvp.ui.activity.UserActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.UserActivityInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Wires the user-list screen from UserListModule and an AppComponent instance. Besides the presenter, it
 * supplies RxPermissions, a layout manager and an adapter to the activity.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * Despite its name, wraps appComponent.repositoryManager(); it is UserModel's only input.
   */
  private Provider_appManager appManagerProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<PermissionContract.Model> modelProvider;

  private Provider<PermissionContract.View2> viewProvider;

  private Provider_rxErrorHandler rxErrorHandlerProvider;

  /**
   * Yields the AppManager from appComponent.appManager(), not the repository manager.
   */
  private Provider_repositoryManager repositoryManagerProvider;

  private Provider_application applicationProvider;

  /**
   * One cached list per component, shared by the adapter factory and the presenter.
   */
  private Provider<List<User>> userListProvider;

  private Provider<UserPresenter> userPresenter;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Raw RecyclerView.Adapter type; the cached instance is the one both presenter and activity
   * receive.
   */
  private Provider<RecyclerView.Adapter> adapterProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies because factories capture provider references at create
   * time; the list and adapter must exist before the presenter factory is called.
   */
  private void initialize(final Builder builder) {

    this.appManagerProvider = new Provider_appManager(builder.appComponent);
    // UserModel is cached and depends only on appManagerProvider, which reads c() from AppComponent.
    this.userModelProvider =
        DoubleCheck.provider(
            com.privilio.yza.easytotravel.mvp.model.UserModelFactory.create(appManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(UserModelFactory.create(builder.module, userModelProvider));
    this.viewProvider = DoubleCheck.provider(UserViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new Provider_rxErrorHandler(builder.appComponent);
    this.repositoryManagerProvider = new Provider_repositoryManager(builder.appComponent);
    this.applicationProvider = new Provider_application(builder.appComponent);
    this.userListProvider = DoubleCheck.provider(UserListFactory.create(builder.module));

    // Built from the module and the same cached list the presenter gets.
    this.adapterProvider =
        DoubleCheck.provider(UserListAdapterFactory.create(builder.module, userListProvider));

    this.userPresenter =
        DoubleCheck.provider(
            UserPresenterFactory.create(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                repositoryManagerProvider,
                applicationProvider,
                userListProvider,
                adapterProvider));

    // Placed after the presenter since nothing above depends on these two providers.
    this.rxPermissionsProvider =
        DoubleCheck.provider(UserListRxPermissionsFactory.create(builder.module));

    this.layoutManagerProvider =
        DoubleCheck.provider(UserListLayoutManagerFactory.create(builder.module));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  private UserActivity injectUserActivity(UserActivity instance) {
    // Presenter comes first; later get() calls return cached objects, so the adapter injected
    // below is that same cached instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenter.get());
    UserActivityInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    UserActivityInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    UserActivityInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Both values are required; build() checks the module first, so with neither set the error names
   * UserListModule.
   */
  public static final class Builder {
    private UserListModule module;

    private AppComponent appComponent;

    private Builder() {}

    public UserComponent build() {
      if (module == null) {
        throw new IllegalStateException(UserListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder userListModule(UserListModule module) {
      // Null is refused when passed, so build() only catches values never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each wrapper calls AppComponent on every get() and caches nothing.
   */
  private static class Provider_repositoryManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    Provider_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // A null result throws NullPointerException with this message instead of reaching the
      // presenter.
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_application implements Provider<Application> {
    private final AppComponent appComponent;

    Provider_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    Provider_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns IRepositoryManager from repositoryManager(), whatever the class name suggests.
   */
  private static class Provider_appManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    Provider_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
