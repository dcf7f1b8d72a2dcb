/*
 * Shows the user's coupons in a pull-to-refresh RecyclerView, wrapped by a LoadSir LoadService
 * that swaps in loading, empty and error pages. initData reads the mode and registers the
 * LoadService. It then asks the presenter to set up the adapter, which arrives back in
 * setCouponAdapter, and to load the coupons. showContent, showEmpty, showError and the spinner
 * callbacks switch what the screen shows. All of them except the spinner callbacks use
 * loadService, so initLoadService has to run before any load.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.di.component.CouponComponent;
import com.privilio.yza.easytotravel.di.module.CouponModule;
import com.privilio.yza.easytotravel.mvp.contract.CouponContract;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.privilio.yza.easytotravel.mvp.model.event.NotUserCouponEvent;
import com.privilio.easytotravel.mvp.presenter.CouponPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CouponAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

import org.simple.eventbus.EventBus;

/**
 * 优惠券. Opened from the Mine tab to list all my coupons, or from the online payment with
 * extra isChoice=true to pick one usable coupon: the pick is posted as the CouponBean (and its
 * cstmCouponId kept as "checkId"), "not use" posts NotUserCouponEvent.
 */
public class CouponActivity extends BaseActivity<CouponPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, CouponContract.CouponView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.btn_not_use)
    Button btnNotUse;

    /**
     * Created in initLoadService around mRefresh. It is null until initData runs, so the show
     * methods must not be called earlier.
     */
    private LoadService loadService;
    /**
     * Read once from the intent. It sets the title, whether "not use" is visible, the adapter
     * mode, every load request, and whether tapping an item picks a coupon.
     */
    private boolean isChoice;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CouponComponent
                .builder()
                .appComponent(appComponent)
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra means list mode: opened with no extras, the title is title_coupon and
        // btn_not_use is GONE.
        isChoice = getIntent().getBooleanExtra("isChoice", false);
        tvTitle.setText(isChoice ? R.string.title_choose_coupon : R.string.title_coupon);
        btnNotUse.setVisibility(isChoice ? View.VISIBLE : View.GONE);
        initLoadService();
        // In choice mode the presenter shows only usable coupons, each with a checkbox.
        mPresenter.initAdapter(isChoice);
        // Runs after initLoadService, so a result from this first load already finds loadService
        // set.
        mPresenter.loadCoupons(isChoice);
    }

    private void initLoadService() {
        // Registered on mRefresh, so the empty, error and loading pages cover the list and its
        // spinner together.
        loadService = LoadSirHelper.register(mRefresh);
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView emptyText = view.findViewById(R.id.tv_empty);
                ImageView imgView = view.findViewById(R.id.iv_empty);
                imgView.setImageResource(R.drawable.ic_no_order);
                emptyText.setText(getString(R.string.empty_txt_coupon));
                // There is no page to send the user to from here.
                view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
            }
        });
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The retry button on the error page reloads in the current mode, then shows the
                // loading page until a result replaces it.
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
    public void setCouponAdapter(final CouponAdapter adapter) {
        // The refresh layout is set up only here, so pull-to-refresh becomes active only once the
        // adapter has been installed.
        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        if (isChoice) {
            // Only in choice mode does a tap pick a coupon; in list mode no item listener is set
            // here.
            adapter.setOnItemClickListener((a, view, position) -> choose(adapter.getItem(position)));
        }
    }

    private void choose(CouponBean bean) {
        // A null item is ignored: nothing is stored or posted, and the screen stays open.
        if (bean == null) {
            return;
        }
        // The list marks this coupon as checked when the picker is opened again.
        SpHelper.getInstance().putString("checkId", String.valueOf(bean.getCstmCouponId()));
        // The bean itself is posted, so subscribers for CouponBean receive the choice; the screen
        // then closes.
        EventBus.getDefault().post(bean);
        finish();
    }

    @OnClick(R.id.btn_not_use)
    public void notUse() {
        // A separate event type lets a subscriber tell "no coupon" apart from a chosen CouponBean.
        EventBus.getDefault().post(new NotUserCouponEvent());
        finish();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the error page's retry both reload through here, always in the same
        // mode as the first load.
        mPresenter.loadCoupons(isChoice);
    }

    public void showContent() {
        loadService.showSuccess();
    }

    public void showEmpty() {
        loadService.showCallback(EmptyCallback.class);
    }

    @Override
    public void showError() {
        loadService.showCallback(ErrorCallback.class);
    }

    /**
     * After a failed request: the refresh spinner stops and pulling again is possible.
     */
    @Override
    public void addCouponAdapter(CouponAdapter adapter) {
        mRefresh.setRefreshing(false);
        mRefresh.setEnabled(true);
    }

    /**
     * After an answer that reports failure: the list shows what it holds.
     */
    @Override
    public void updateCouponAdapter(CouponAdapter adapter) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void b_() {
        // Turns the pull-to-refresh spinner on; d_ below turns it off.
        mRefresh.setRefreshing(true);
    }

    @Override
    public void d_() {
        mRefresh.setRefreshing(false);
    }

    @Override
    public void a_(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // Throws on a null intent before starting the activity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        // Closes the screen the same way back does.
        finish();
    }
}
