/*
 * Shows a paged list of appointments from the presenter, with pull-to-refresh, load-more at the
 * list end, and empty, error and loading placeholder screens. Dagger injects the presenter, and
 * initData asks it to prepare the adapter and request the first load. The presenter drives the
 * screen through the contract callbacks: showEmpty, showError and showSuccess switch the
 * LoadService overlay, b_ and d_ toggle the refresh spinner, and addAppointAdapter,
 * updateAppointAdapter and removeAppointAdapter close a load-more round. Pull-to-refresh and the
 * error retry call loadAppointments(true), while load-more calls it with false.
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.easytotravel.mvp.presenter.AppointmentPresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerAppointmentComponent;
import com.privilio.yza.easytotravel.di.module.AppointmentModule;
import com.privilio.yza.easytotravel.mvp.contract.AppointContract;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.ui.adapter.AppointmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import org.simple.eventbus.EventBus;

public class AppointmentActivity extends BaseActivity<AppointmentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, AppointContract.AppointView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * Assigned in initLoadSir. showEmpty, showError, showSuccess and the error retry all depend on
     * it being set.
     */
    private LoadService loadService;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
            // Builds the component from the app component and a module that holds this view, then
            // injects mPresenter, which initData uses.
            DaggerAppointmentComponent.builder().initialize(appComponent).appointmentModule(new
                    AppointmentModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appointment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is prepared before the first load request is issued.
        mPresenter.initAdapter();
        mPresenter.loadAppointments(true);

        initLoadSir();
    }

    private void initLoadSir() {
        // Registers mRefresh as the view that LoadSir covers with the empty, error or loading
        // layouts, or reveals again on success.
        loadService = LoadSirHelper.register(mRefresh);

        // Runs against the empty layout's view, replacing its icon and text. Its button closes
        // this screen and posts an EmptyResult on the default EventBus for any subscriber.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                ImageView ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.drawable.ic_no_order);
                tvEmpty.setText(getString(R.string.empty_txt_appointment));
                View btnOk = view.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.getDefault().post(new EmptyResult());
                    }
                });
            }
        });

        // The retry button reruns the first-page load through onRefresh. It then switches the
        // overlay to the loading layout until the presenter reports empty, error or success.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View btnOk = view.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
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
    public void showSuccess() {
        loadService.showSuccess();
    }

    /**
     * Shows the swipe spinner; d_ below hides it.
     */
    @Override
    public void b_() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void d_() {
        mRefresh.setRefreshing(false);
    }


    @Override
    public void a_(@NonNull String message) {
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Rejects a null intent, then starts the given one.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so the layout views must already be in place.
        // mRecyclerView and mRefresh stay null until this line runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadAppointments(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests a further page with false. The swipe spinner is then stopped so it does not
        // show alongside the load-more footer.
        mPresenter.loadAppointments(false);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void setAppointAdapter(AppointmentAdapter appointAdapter) {
        // Configures the swipe colours, refresh listener, layout manager and divider before the
        // adapter is attached.
        initRecyclerView();
        // Registers this activity to receive onLoadMoreRequested when the list is scrolled to its
        // end.
        appointAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(appointAdapter);
    }

    private void initRecyclerView(){
        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Separates items with a gap of height_10 in bg_color.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.height_10)
                .color(ArmsUtils.getColor(this, R.color.bg_color)).build());
    }

    @Override
    public void addAppointAdapter(AppointmentAdapter appointAdapter) {
        // Ends the current load-more round. It then re-enables both pull-to-refresh and load-more
        // so the next page can be requested.
        appointAdapter.loadMoreComplete();
        mRefresh.setEnabled(true);
        appointAdapter.setEnableLoadMore(true);
    }

    @Override
    public void updateAppointAdapter(AppointmentAdapter appointAdapter) {
        // Puts the load-more footer into its failed state.
        appointAdapter.loadMoreFail();
    }

    @Override
    public void removeAppointAdapter(AppointmentAdapter appointAdapter) {
        // Marks that no further pages are expected, so load-more stops firing.
        appointAdapter.loadMoreEnd();
    }
}
