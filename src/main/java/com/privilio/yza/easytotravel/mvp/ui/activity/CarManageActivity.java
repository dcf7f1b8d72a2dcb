/*
 * Lists a supplier's cars with pull-to-refresh, paged loading and two drop-down filters, brand and
 * state. Filter choices, refresh, retry and return from the car editor all reuse the single
 * searchParams object and call the presenter with true to reload, while paging calls it with
 * false. Results return through showSuppliers, which replaces the rows, or appendSuppliers, which
 * adds to them. A LoadSir service over the list switches among the list, an empty page and an
 * error page with retry. Opening a filter highlights its row, and a shared dismiss listener
 * restores it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.CarManageComponent;
import com.privilio.yza.easytotravel.mvp.contract.SupplierSearchContract;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.PanguSearchBean;
import com.privilio.yza.easytotravel.mvp.model.entity.StateBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCar;
import com.privilio.easytotravel.mvp.presenter.CarManagePresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SupplierCarAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.widget.popup.SlideFromTopBrand;
import com.privilio.yza.easytotravel.mvp.ui.widget.popup.SlideFromTopState;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Collection;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述：车辆管理
 */

public class CarManageActivity extends BaseActivity<CarManagePresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SupplierSearchContract.SupplierSearchView, SlideFromTopBrand.onBrandSelectListener, SlideFromTopState.onStateSelectListener{
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_brand_arrow)
    ImageView ivBrandArrow;
    @BindView(R.id.iv_state_arrow)
    ImageView ivStateArrow;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;

    private SlideFromTopBrand brandPopup;
    private SlideFromTopState statePopup;
    private LoadService loadService;

    /**
     * These hold the arrow and label of the filter row tapped last. onClick sets them before any
     * popup shows, and highlightCondition and the dismiss listener act on them, so highlighting
     * needs a tap first.
     */
    private ImageView currentArrow;
    private TextView currentLabel;

    private SupplierCarAdapter adapter;

    /**
     * One mutable query is reused by every load, so a brand choice persists while the state
     * changes, and the reverse.
     */
    private PanguSearchBean searchParams=new PanguSearchBean();

    /**
     * Both popups share this listener: whichever one closes, the row last set by onClick returns
     * to its normal look.
     */
    private BasePopupWindow.OnDismissListener dismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            highlightCondition(false);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CarManageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Popups, list and load service are set up before the first load, so results and state
        // pages have views to land in.
        initPopups();
        initRecycler();
        initLoadService();

        // The initial status filter is -1; onStateSelect later replaces it with the chosen
        // StateBean's type.
        searchParams.setMixtureStatus(-1);
        mPresenter.loadCars(true,searchParams);
    }

    private void initPopups() {
        brandPopup = new SlideFromTopBrand(this,true);
        brandPopup.setOnBrandSelectListener(this);
        statePopup = new SlideFromTopState(this);
        statePopup.setOnStateSelectListener(this);
        brandPopup.setOnDismissListener(dismissListener);
        statePopup.setOnDismissListener(dismissListener);
    }

    private void initRecycler() {
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and the first showSuppliers fills it.
        rvCar.setAdapter(adapter = new SupplierCarAdapter(null));
        rvCar.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.height_0_5)
                        .marginResId(R.dimen.height_15)
                        .colorResId(R.color.divider_color)
                        .build());
        // Paging requests arrive at onLoadMoreRequested, and the presenter reports back through
        // loadMoreComplete or loadMoreEnd.
        adapter.setOnLoadMoreListener(this,rvCar);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        mRefresh.setColorSchemeResources(R.color.red,R.color.light_blue);
        mRefresh.setOnRefreshListener(this);
    }

    @OnClick({R.id.ll_brand,R.id.ll_state})
    public void onClick(View view) {
        // The view id picks which label, arrow and popup act, and both popups anchor under the
        // filter bar.
        switch (view.getId()){
            case R.id.ll_brand:
                currentLabel =tvBrand;
                currentArrow=ivBrandArrow;
                highlightCondition(true);
                brandPopup.showPopupWindow(llCondition);
                break;
            case R.id.ll_state:
                currentLabel=tvState;
                currentArrow=ivStateArrow;
                highlightCondition(true);
                statePopup.showPopupWindow(llCondition);
                break;
        }
    }

    private void initLoadService() {
        // Registered on the list, so the empty and error pages take the list's place.
        loadService= LoadSirHelper.register(rvCar);
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            // Turns the empty page into a no-search-results page and hides its button, so the page
            // offers no action.
            @Override
            public void order(Context context, View view) {
                TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
                ImageView ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.drawable.ic_no_search);
                tvEmpty.setText(getString(R.string.empty_txt_search));
                view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
            }
        });
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                // The error page's button retries a first-page load with the current filters.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.loadCars(true,searchParams);
                    }
                });
            }
        });
    }

    /**
     * true shows the up arrow and a red label, and false shows the down arrow and the main text
     * colour, on the row that onClick last chose.
     */
    public void highlightCondition(boolean highLight){
        if (highLight){
            currentArrow.setImageResource(R.drawable.ic_menu_indicator_up);
            currentLabel.setTextColor(ArmsUtils.getColor(this,R.color.red));
        }else {
            currentArrow.setImageResource(R.drawable.ic_menu_indicator_down);
            currentLabel.setTextColor(ArmsUtils.getColor(this,R.color.text_main));
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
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
    public void onStateSelect(StateBean bean) {
        // Changing a filter restarts from the first page and keeps the other filter. For example,
        // after picking a brand, choosing a state sends both.
        searchParams.setMixtureStatus(bean.getType());
        tvState.setText(bean.getState());
        mPresenter.loadCars(true,searchParams);
    }

    @Override
    public void onBrandSelect(CarInfo brand) {
        searchParams.setBrandId(brand.getVehicleBrandId());
        tvBrand.setText(brand.getName());
        mPresenter.loadCars(true,searchParams);
    }

    @Override
    public void showSuppliers(List<SupplierCar> suppliers) {
        // Ends any pull-to-refresh spinner before choosing the page: an empty result shows the
        // empty page, and anything else shows the list.
        mRefresh.setRefreshing(false);
        if (suppliers.isEmpty()){
            loadService.showCallback(EmptyCallback.class);
        }else {
            loadService.showSuccess();
        }
        // Replaces the data in both cases, so an empty result also clears earlier rows.
        adapter.setNewData(suppliers);
    }

    @Override
    public void appendSuppliers(List<SupplierCar> suppliers) {
        // Adds a page after the current rows without touching the load service.
        adapter.addData((Collection<SupplierCar>) suppliers);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void showError() {
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // false marks a next-page request, and every other load passes true.
        mPresenter.loadCars(false,searchParams);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadCars(true,searchParams);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked row's model detail id opens the car editor with request code 6, which
        // onActivityResult must match.
        SupplierCar car = (SupplierCar) adapter.getItem(position);
        AddCarActivity.startForResult(this,6,car.getVehicleModelDetlId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from that editor reloads, so a cancelled edit keeps the current list.
        if (resultCode==RESULT_OK && requestCode == 6){
            mPresenter.loadCars(true,searchParams);
        }
    }
}
