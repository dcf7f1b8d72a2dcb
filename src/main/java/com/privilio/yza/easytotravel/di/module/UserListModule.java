/*
 * Builds the objects for the user-list screen from one PermissionContract.View2: an RxPermissions,
 * a two-column GridLayoutManager, an empty user list, a UserAdapter over that list, and UserModel
 * as PermissionContract.Model. Every binding is activity-scoped, so one component hands out one
 * instance of each. That means the List<User> given to provideAdapter is the same list instance
 * that other injection points asking for List<User> receive.
 */
package com.privilio.yza.easytotravel.di.module;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.yza.easytotravel.mvp.model.UserModel;
import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.privilio.yza.easytotravel.mvp.ui.adapter.UserAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

@Module
public class UserListModule {
    private PermissionContract.View2 view;

    public UserListModule(PermissionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PermissionContract.View2 getView() {
        return this.view;
    }

    /**
     * The cast needs view.getActivity() to return a FragmentActivity; any other object throws a
     * ClassCastException here.
     */
    @ActivityScope
    @Provides
    RxPermissions provideRxPermissions() {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    /**
     * Span count 2 lays items out in two columns; for example, 5 users fill 3 rows, the last row
     * holding one item.
     */
    @ActivityScope
    @Provides
    RecyclerView.LayoutManager provideLayoutManager() {
        return new GridLayoutManager(view.getActivity(), 2);
    }

    /**
     * The list starts empty and is filled later by whoever receives it, since nothing is added
     * here.
     */
    @ActivityScope
    @Provides
    List<User> provideUsers() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    RecyclerView.Adapter provideAdapter(List<User> users) {
        return new UserAdapter(users);
    }

    @ActivityScope
    @Provides
    PermissionContract.Model bindModel(UserModel userModel) {
        return userModel;
    }
}
