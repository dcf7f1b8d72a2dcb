/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh layout, with the adapter and data
 * loading held by the injected presenter. initData asks the presenter to set up the adapter, which
 * arrives in setFootTrackAdapter, then requests the first page. Pull-to-refresh reloads from the
 * start and reaching the list end requests the next page. The presenter reports each page's
 * outcome through the add, update and remove adapter callbacks and the empty, error and content
 * states, which a LoadSir service shows over the refresh layout.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerFootTrackComponent;
import com.privilio.yza.easytotravel.di.module.FootTrackModule;
import com.privilio.yza.easytotravel.mvp.contract.FootTrackContract;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.easytotravel.mvp.presenter.FootTrackPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FootTrackAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.simple.eventbus.EventBus;

/**
 * 足迹
 */
public class FootTrackActivity extends BaseActivity<FootTrackPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, FootTrackContract.FootTrackView {

    @BindView(R.id.foot_track_refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.foot_track_recycler)
    RecyclerView mRecyclerView;

    private LoadService loadService;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, and inject fills
        // mPresenter before initData uses it.
        DaggerFootTrackComponent.builder()
                .initialize(appComponent)
                .footTrackModule(new FootTrackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // loadService is created only after the first request starts, so showEmpty, showError and
        // showContent depend on the response arriving after this method returns.
        mPresenter.initAdapter();
        mPresenter.requestFootTracks(true);
        initLoadService();
    }

    private void initLoadService() {
        loadService = LoadSirHelper.attach(mRefresh);
        // The empty page gets its own image and text; its button closes the screen and posts an
        // EmptyResult event on EventBus for any subscriber.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvEmpty = view.findViewById(R.id.tv_empty);
                ImageView ivEmpty = view.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.drawable.ic_no_order);
                tvEmpty.setText(getString(R.string.empty_txt_foot_track));
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.getDefault().post(new EmptyResult());
                    }
                });
            }
        });
        // The error page's button reloads from the first page and shows the loading page until the
        // presenter reports a new state.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    @Override
    public void showEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showError() {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void showContent() {
        loadService.showSuccess();
    }

    @Override
    public void showLoading() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefresh.setRefreshing(false);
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
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_foot_track;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // true asks for the list from the first page; onLoadMoreRequested passes false for the
        // next page.
        mPresenter.requestFootTracks(true);
    }

    /**
     * Pull-to-refresh is disabled while a page loads so a refresh cannot start at the same time;
     * only addFootTrackAdapter turns it back on.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.requestFootTracks(false);
        mRefresh.setEnabled(false);
    }

    /**
     * Sets up refresh colours, the refresh listener, layout manager and divider, then registers
     * this activity for load-more before attaching the adapter.
     */
    @Override
    public void setFootTrackAdapter(FootTrackAdapter adapter) {
        initRecyclerView();
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRecyclerView() {
        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.height_0_5)
                .color(ArmsUtils.getColor(this, R.color.divider_color))
                .build());
    }

    /**
     * A page loaded: ends the load-more footer and re-enables both pull-to-refresh and load-more.
     */
    @Override
    public void addFootTrackAdapter(FootTrackAdapter adapter) {
        adapter.loadMoreComplete();
        mRefresh.setEnabled(true);
        adapter.setEnableLoadMore(true);
    }

    /**
     * A page failed: the adapter shows its load-more failure footer.
     */
    @Override
    public void updateFootTrackAdapter(FootTrackAdapter adapter) {
        adapter.loadMoreFail();
    }

    /**
     * No more pages: the adapter shows its end footer and stops requesting more.
     */
    @Override
    public void removeFootTrackAdapter(FootTrackAdapter adapter) {
        adapter.loadMoreEnd();
    }
}
