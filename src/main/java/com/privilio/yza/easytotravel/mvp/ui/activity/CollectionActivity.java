/*
 * Lists the user's collected items in a paged RecyclerView with pull-to-refresh and LoadSir status
 * pages. initData asks the presenter to set up the adapter, then to load from the start, and then
 * registers the status pages. setCollectAdapter attaches the adapter and hooks load-more to
 * onLoadMoreRequested. loadCollects(true) serves first load and refresh, and loadCollects(false)
 * serves the next page. addCollectAdapter, updateCollectAdapter and removeCollectAdapter set the
 * load-more footer to complete, failed or ended, while showEmpty, showError and showContent switch
 * the LoadSir page.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.CollectionComponent;
import com.privilio.yza.easytotravel.di.module.CollectionModule;
import com.privilio.yza.easytotravel.mvp.contract.CollectContract;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.easytotravel.mvp.presenter.CollectionPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CollectAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.simple.eventbus.EventBus;

public class CollectionActivity extends BaseActivity<CollectionPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CollectContract.CollectView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Wraps mRefresh with the status pages; it is null until initLoadService runs.
     */
    private LoadService loadService;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CollectionComponent
                .builder()
                .appComponent(appComponent)
                .collectionModule(new CollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.initAdapter();
        mPresenter.loadCollects(true);
        initLoadService();
    }

    private void initLoadService() {
        loadService = LoadSirHelper.register(mRefresh);
        // Customises the empty page with the collection image and text. Its button closes the
        // screen and posts an EmptyResult event to other subscribers.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView emptyText = view.findViewById(R.id.tv_empty);
                ImageView imgView = view.findViewById(R.id.iv_empty);
                imgView.setImageResource(R.drawable.ic_no_collection);
                emptyText.setText(getString(R.string.empty_txt_collection));

                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.getDefault().post(new EmptyResult());
                    }
                });
            }
        });

        // The error page's button reloads from the first page and switches to the loading page
        // until a later result replaces it.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CollectionActivity.this.onRefresh();
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });

    }

    @Override
    public void b_() {
        // b_ and d_ use the refresh spinner as the loading indicator.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void d_() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        finish();
    }

    @Override
    public void onRefresh() {
        // true reloads from the first page.
        mPresenter.loadCollects(true);
    }

    // Loads the next page; pull-to-refresh stays off meanwhile
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadCollects(false);
        mRefresh.setEnabled(false);
    }

    @Override
    public void setCollectAdapter(CollectAdapter collectAdapter) {
        // Sets up the layout, divider and refresh listener before attaching the adapter. Passing
        // mRecyclerView lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        initRecyclerView();
        collectAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(collectAdapter);
    }

    private void initRecyclerView() {
        //设置刷新的颜色
        mRefresh.setColorSchemeResources(R.color.red,
                R.color.light_blue);
        //设置刷新的事件监听
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Items are separated by a height_10 gap drawn in the background colour.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.height_10)
                .color(ArmsUtils.getColor(this, R.color.bg_color))
                .build());
    }

    @Override
    public void addCollectAdapter(CollectAdapter collectAdapter) {
        // Marks the page as finished so another load-more can be triggered.
        collectAdapter.loadMoreComplete();
        // Re-enables the pull-to-refresh that onLoadMoreRequested() switched off during load-more.
        mRefresh.setEnabled(true);
        collectAdapter.setEnableLoadMore(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public void showEmpty() {
        //显示空视图
        loadService.showCallback(EmptyCallback.class);
    }

    // Shows the error view
    @Override
    public void showError() {
        loadService.showCallback(ErrorCallback.class);
    }

    // Shows the loaded content
    @Override
    public void showContent() {
        loadService.showSuccess();
    }

    @Override
    public void updateCollectAdapter(CollectAdapter collectAdapter) {
        // Shows the adapter's load-failed footer, from which the user can retry.
        collectAdapter.loadMoreFail();
    }

    @Override
    public void removeCollectAdapter(CollectAdapter collectAdapter) {
        // Marks that no more pages exist, so the adapter stops requesting load-more.
        collectAdapter.loadMoreEnd();
    }

    @Override
    public Activity getActivity() {
        // Supplies this Activity to callers of the view contract.
        return this;
    }

}
