/*
 * Lists users in a RecyclerView with pull-to-refresh and load-more on scroll, handing the actual
 * loading to UserPresenter. setupActivityComponent injects the permissions helper, layout manager
 * and adapter through a Dagger component; initData depends on them when it configures the refresh
 * layout, attaches the adapter and builds the Paginate helper. Pull-to-refresh calls
 * requestUsers(true) and reaching the list end calls requestUsers(false). The loading flag that
 * Paginate reads is reset to false by the permission callbacks.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerUserComponent;
import com.privilio.yza.easytotravel.di.module.UserListModule;
import com.privilio.yza.easytotravel.mvp.contract.PermissionContract;
import com.privilio.easytotravel.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import timber.log.Timber;

public class UserActivity extends BaseActivity<UserPresenter> implements SwipeRefreshLayout.OnRefreshListener, PermissionContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Field injection fills this and the two fields below when the Dagger component's inject runs.
     */
    @Inject
    RxPermissions rxPermissions;

    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;

    private Paginate paginate;
    /**
     * Read by the Paginate callbacks' isLoading; while it is true, no further load-more request is
     * triggered.
     */
    private boolean loading;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userListModule(new UserListModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefreshLayout();
        mRecyclerView.setAdapter(adapter);
        initPaginate();
    }

    @Override
    public void onRefresh() {
        // Passes true, whereas the paging callback passes false for the next page.
        mPresenter.requestUsers(true);
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.light_blue);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //初始化 RecyclerView 的布局
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    @Override
    public void showLoading() {
        Timber.tag(TAG).d("showLoading");
        mSwipeRefreshLayout.setRefreshing(true);
        //显示进度条
    }

    @Override
    public void hideLoading() {
        Timber.tag(TAG).d("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
        //隐藏进度条
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onPermissionGranted() {
        loading = false;
    }

    @Override
    public void onPermissionDenied() {
        loading = false;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    private void initPaginate() {
        // The null check keeps repeated calls from building a second Paginate on the same list.
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    mPresenter.requestUsers(false);
                }

                @Override
                public boolean isLoading() {
                    return loading;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    // Always returning false means Paginate never decides by itself that the list
                    // is complete.
                    return false;
                }
            };
            // A threshold of 0 fires onLoadMore only once the last item comes into view.
            paginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // Starts with the load-more row switched off.
            paginate.setHasMoreDataToLoad(false);
        }
    }

    /**
     * 杀死自己时调用
     */
    @Override
    protected void onDestroy() {
        // Holders are released before super.onDestroy, while mRecyclerView and its adapter are
        // still attached.
        DefaultAdapter.releaseAllHolder(mRecyclerView);
        super.onDestroy();
        this.rxPermissions = null;
        this.paginate = null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
