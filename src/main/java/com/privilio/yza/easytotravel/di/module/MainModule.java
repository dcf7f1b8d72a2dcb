package com.privilio.yza.easytotravel.di.module;

import android.support.v4.app.FragmentActivity;

import com.privilio.yza.easytotravel.mvp.contract.VersionContract;
import com.privilio.yza.easytotravel.mvp.model.MainModel;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the version view, four main-screen fragments, RxPermissions and the version model, all
 * tied to one view.
 */
@Module
public class MainModule {
    //构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private VersionContract.View2 view;

    public MainModule(VersionContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    VersionContract.View2 provideView(){
        return this.view;
    }

    /**
     * Each invocation calls newInstance(); the other fragment providers below behave the same way.
     */
    @com.jess.arms.b.c.a_2
    @Provides
    HomeFragment provideHomeFragment(){
        return HomeFragment.newInstance();
    }

    @com.jess.arms.b.c.a_2
    @Provides
    MineFragment provideMineFragment(){
        return MineFragment.newInstance();
    }

    /**
     * getActivityContext() must return a FragmentActivity, or the cast throws ClassCastException;
     * a new RxPermissions is built per call.
     */
    @com.jess.arms.b.c.a_2
    @Provides
    RxPermissions provideRxPermissions(){
        return new RxPermissions((FragmentActivity) view.getActivityContext());
    }

    @com.jess.arms.b.c.a_2
    @Provides
    SelectCarFragment provideSelectCarFragment(){
        return SelectCarFragment.newInstance();
    }

    @com.jess.arms.b.c.a_2
    @Provides
    BusinessCenterFragment provideBusinessCenterFragment(){
        return BusinessCenterFragment.newInstance();
    }

    /**
     * Binds VersionContract.Model to MainModel.
     */
    @com.jess.arms.b.c.a_2
    @Provides
    VersionContract.Model provideModel(MainModel model){
        return model;
    }
}
