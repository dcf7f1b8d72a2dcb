/*
 * Shows a paged list of recommended vehicle models from the vehicle API and opens a package list
 * for the tapped model. initData wires the RecyclerView, adapter, swipe-to-refresh and load-more
 * listeners, then starts the first load. requestVehicles builds each request from the shared
 * pageIndex. On success, a refresh goes to showVehicles, which replaces the rows, and a load-more
 * goes to appendVehicles, which adds them. pageIndex advances only after a page of at least 10
 * items, and a shorter page ends load-more. A FinishEvent that names this class closes the screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.FinishEvent;
import com.privilio.yza.easytotravel.mvp.model.request.RecommendVehicleModelDetailPageVO;
import com.privilio.yza.easytotravel.mvp.ui.adapter.VehicleAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.kingja.loadsir.core.LoadService;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

public class AdviceVehicleListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, com.jess.arms.mvp.c_2 {

    @BindView(R.id.rv_car)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    private VehicleAdapter adapter;
    private List<VehicleBean> vehicles;

    /**
     * Sent as the request's current page. Every refresh resets it to 1, and it is incremented only
     * when a full page arrives, so after a failure the same page is requested again.
     */
    private int pageIndex = 1;
    private int pageSize = Integer.MAX_VALUE;

    /**
     * Registered over the RecyclerView in initData. It switches between the empty callback and the
     * normal list content.
     */
    private LoadService loadService;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.advice_vehicle_list_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Rows are supplied later through setNewData on refresh and addData on load-more.
        adapter = new VehicleAdapter(R.layout.item_choose_car_new, vehicles);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.height_0_5)
                .colorResId(R.color.divider_color)
                .build());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // Scrolling to the end calls onLoadMoreRequested, which fetches the next page without
        // resetting pageIndex.
        adapter.setOnLoadMoreListener(this, recyclerView);

        loadService = LoadSirHelper.register(recyclerView);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestVehicles(true);
            }
        });
        // The first load runs as a refresh, so it starts at page 1 and shows the spinner.
        requestVehicles(true);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void a_(@NonNull String message) {
    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void b_() {
    }

    @Override
    public void d_() {
    }

    @Override
    public void e_() {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter here shadows the field. The tapped item is cast to VehicleBean
        // before being passed on.
        VehicleBean mVehicleBean = (VehicleBean) adapter.getItem(position);
        this.openPackageList(mVehicleBean);
    }

    @Override
    public void onLoadMoreRequested() {
        requestVehicles(false);
    }


    private void openPackageList(VehicleBean mVehicleBean) {

        Intent intent = new Intent(this, AdviceVehiclePackageListActivity.class);
        intent.putExtra("from_type", 2);
        intent.putExtra("show_recommend_vehicle", 1);  // 推荐车型
        // Passing the tapped bean as an extra requires VehicleBean to be Parcelable or
        // Serializable.
        intent.putExtra("vehicle_bean", mVehicleBean);
        ArmsUtils.startActivity(intent);
    }

    /**
     * With refresh true, it resets to page 1 and shows the spinner; with false, it fetches the
     * page at the current pageIndex. Both cases share one subscriber, and the final refresh flag
     * it captures decides whether rows are replaced or appended.
     */
    public void requestVehicles(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        }

        RecommendVehicleModelDetailPageVO parms = new RecommendVehicleModelDetailPageVO();
        parms.current = pageIndex;
        parms.size = pageSize;

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class)
                .recommendVehicle(parms)
                .subscribeOn(Schedulers.io())
                .compose(RxTransformers.withLoading(this))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<List<VehicleBean>> response) {
                        if (response.isSuccess()) {
                            if (refresh) {
                                showVehicles(response.getData());
                            } else {
                                appendVehicles(response.getData());
                            }

                            // For example, a page of 10 items moves pageIndex from 1 to 2 and
                            // re-enables load-more. A page of 7 calls loadMoreEnd, so no further
                            // pages are requested.
                            if (response.getData().size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                pageIndex++;
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // On a non-success response, the spinner stops, the content view is
                            // shown, and load-more shows its failure state. pageIndex is
                            // unchanged, so a retry asks for the same page.
                            refreshLayout.setRefreshing(false);
                            loadService.showSuccess();
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                        refreshLayout.setRefreshing(false);
                        loadService.showSuccess();
                        adapter.loadMoreComplete();
                    }
                });
    }

    public void showVehicles(List<VehicleBean> vehicles) {
        refreshLayout.setRefreshing(false);
        // An empty page on refresh shows the empty view and a long toast, then closes the
        // activity.
        if (vehicles.isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
            Toast.makeText(this, "暂时没有推荐车型哦，请联系客服！", Toast.LENGTH_LONG).show();
            finish();
        } else {
            loadService.showSuccess();
            // Replaces all rows, dropping any pages loaded earlier.
            adapter.setNewData(vehicles);
        }
    }

    public void appendVehicles(List<VehicleBean> vehicles) {
        // Appends after the existing rows. The raw Collection cast matches the adapter's addData
        // signature.
        adapter.addData((Collection) vehicles);
    }


    @Subscriber
    public void onEventMainThread(FinishEvent event) {
        // The screen closes when the event's list contains this class's fully qualified name. A
        // null list is ignored, and the break stops at the first match.
        if (event.finishActivitys != null) {
            for (String activity : event.finishActivitys) {
                if (getClass().getName().equals(activity)) {
                    finish();
                    break;
                }
            }
        }
    }
}
