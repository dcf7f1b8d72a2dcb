/*
 * Provides the activity-scoped objects for a screen built around a VersionContract.View2: the view
 * passed to the constructor, four fragments created through their newInstance methods, an
 * RxPermissions tied to the view's activity, and the MainModel bound as VersionContract.Model. The
 * stored view is the only state, and provideRxPermissions depends on it.
 */
package com.privilio.yza.easytotravel.di.module;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.privilio.yza.easytotravel.mvp.contract.VersionContract;
import com.privilio.yza.easytotravel.mvp.model.MainModel;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {
    //构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private VersionContract.View2 view;

    public MainModule(VersionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VersionContract.View2 provideView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeFragment provideHomeFragment(){
        return HomeFragment.newInstance();
    }

    @ActivityScope
    @Provides
    MineFragment provideMineFragment(){
        return MineFragment.newInstance();
    }

    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions(){
        // The view must be non-null and getActivityContext() must return a FragmentActivity,
        // otherwise this throws NullPointerException or ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivityContext());
    }

    @ActivityScope
    @Provides
    SelectCarFragment provideSelectCarFragment(){
        return SelectCarFragment.newInstance();
    }

    @ActivityScope
    @Provides
    BusinessCenterFragment provideBusinessCenterFragment(){
        return BusinessCenterFragment.newInstance();
    }

    @ActivityScope
    @Provides
    VersionContract.Model provideModel(MainModel model){
        // Returned as is, binding VersionContract.Model to the injected MainModel.
        return model;
    }
}
