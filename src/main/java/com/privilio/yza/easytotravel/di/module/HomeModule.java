package com.privilio.yza.easytotravel.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {
    //构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
    private HomeContract.HomeView view;

    public HomeModule(HomeContract.HomeView view) {
        this.view = view;
    }

    /**
     * Returns the view given to the constructor; a null view makes HomeModule_HomeViewFactory throw when
     * injecting.
     */
    @FragmentScope
    @Provides
    HomeContract.HomeView provideView(){
        return this.view;
    }

    /**
     * Binds the HomeContract.Model contract to the concrete HomeModel.
     */
    @FragmentScope
    @Provides
    HomeContract.Model provideModel(HomeModel model){
        return model;
    }
}
