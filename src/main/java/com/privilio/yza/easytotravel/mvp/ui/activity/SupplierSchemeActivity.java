/*
 * Shows financing schemes for a vehicle in one of two modes, chosen by the "type" extra. In
 * package-selection mode it builds two SchemeFragment pages from the list it was given, and the
 * header's right action returns everything selected on both pages through setResult. In any other
 * mode it loads the car image, asks the presenter for the plan detail of the given modelId, and
 * enables the bottom-bar actions once showCarPlanDetail has bound that detail. A package chosen
 * inside a page arrives as a SelectedPackageEvent on the event bus and is merged into the
 * VehicleBean handed to the appointment or order screen. The favorite and operationType fields
 * flip together after each successful favorite request.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.di.component.DaggerSupplierSchemeComponent;
import com.privilio.yza.easytotravel.mvp.contract.SupplierCarPlanContract;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCarPlanDetail;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.ClearSelectedPackageEvent;
import com.privilio.yza.easytotravel.mvp.model.event.SelectedPackageEvent;
import com.privilio.easytotravel.mvp.presenter.SupplierSchemePresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SchemeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SchemeFragment2;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import logging.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * Implements the contract's View2 so the presenter can push results (showCarPlanDetail) and
 * loading or message callbacks back to this screen.
 */
public class SupplierSchemeActivity extends BaseActivity<SupplierSchemePresenter> implements SupplierCarPlanContract.View2 {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.collectv)
    TextView tvCollect;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;

    /**
     * Must be assigned, by initFragments or bindCarPlanDetail, before setupViewPager runs, because
     * that method iterates over it.
     */
    private String[] tabTitles; //标签
    /**
     * Kept in step with operationType: favorite true goes with operationType 0, and false goes
     * with 1.
     */
    private boolean favorite = false;
    /**
     * Value sent as the operation in the next favorite request; a successful request with 0 leaves
     * the screen unfavorited, and one with 1 leaves it favorited.
     */
    private int operationType;
    /**
     * A single request object reused on every collect click; each click overwrites its fields
     * before sending.
     */
    private Collect collectRequest = new Collect();
    private SupplierCarPlanDetail carPlanDetail;
    /**
     * Pager pages in tab order; filled either by initFragments or by bindCarPlanDetail.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * The last package picked on any page; it stays null until a SelectedPackageEvent carrying a
     * fromPageTag arrives.
     */
    private TraditionBean selectedTraditionBean;
    private int type;
    SchemeFragment2 strategyFragment;
    SchemeFragment packageFragment;
    SchemeFragment secondPackageFragment;
    SchemeFragment2 extraFragment;
    SchemeFragment2 otherFragment;
    private List<TraditionBean> selectedPackages = new ArrayList<>();
    /**
     * Selects package-selection mode, and also serves as the request code in startSelectPackage,
     * because type is passed straight to startActivityForResult.
     */
    public static final int TYPE_SELECT_PACKAGE = 110;
    public static final int TYPE_CAR_DETAIL = 119;
    /**
     * Two titles for the two selection pages; the single fallback title below is for the one
     * detail page.
     */
    private String[] defaultTabTitles = new String[]{"",""};
    private String[] fallbackTabTitles = new String[]{""};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSupplierSchemeComponent
                .builder()
                .configure(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    /**
     * The caller gets the selection back in onActivityResult under request code type, in the
     * "list" extra. The cast means the list must be Serializable (for example an ArrayList), or it
     * throws ClassCastException.
     */
    public static void startSelectPackage(Activity activity, int type, List<TraditionBean> selectedPackages) {
        Intent intent = new Intent(activity, SupplierSchemeActivity.class);
        intent.putExtra("type", type);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) selectedPackages);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, type);
    }

    /**
     * The image URL is stored under the same extra key that initData reads back before passing it
     * to loadCarImage.
     */
    public static void startWithModel(Context context, int type, int modelId, String imageUrl) {
        Intent intent = new Intent(context, SupplierSchemeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("modelId", modelId);
        intent.putExtra("", imageUrl);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_supplier_scheme;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The value is -1 when the extra is missing, so any type other than TYPE_SELECT_PACKAGE,
        // including a missing one, takes the detail branch.
        type = getIntent().getIntExtra("type", -1);
        if (type == TYPE_SELECT_PACKAGE) {
            setTitle("");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("");
            bottomBar.setVisibility(View.GONE);
            initFragments();
            setupViewPager();
        } else {
            // Defaults to -1 when absent and is still passed to the presenter, whose reply then
            // arrives in showCarPlanDetail.
            int modelId = getIntent().getIntExtra("modelId", -1);
            String url = getIntent().getStringExtra("");
            loadCarImage(url);
            mPresenter.loadData(modelId);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The relative path is appended to the space base URL. The same placeholder is shown while
     * loading, on error and as the fallback.
     */
    private void loadCarImage(String url) {
        //加载车图片
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .isCrossFade(true)
                        .fallback(R.drawable.ic_placeholder_list)
                        .errorPic(R.drawable.ic_placeholder_list)
                        .placeholder(R.drawable.ic_placeholder_list)
                        .cacheStrategy(0)
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + url)
                        .imageView(ivCar)
                        .build());
    }

    /**
     * Expects the extras bundle written by startSelectPackage; started any other way, the bundle
     * or the list may be missing. Both pages get the same list and differ only in their first
     * argument (1 or 2).
     */
    public void initFragments() {
        tabTitles = defaultTabTitles;
        Bundle bundle = getIntent().getExtras();
        List<TraditionBean> list = (List<TraditionBean>) bundle.getSerializable("list");
        //传统方案
        packageFragment = SchemeFragment.newInstance(1, 3, list);

        //传统方案
        secondPackageFragment = SchemeFragment.newInstance(2, 3, list);
        fragments.add(packageFragment);
        fragments.add(secondPackageFragment);
    }

    /**
     * Appends the first page's selections before the second's, so the returned list follows page
     * order. It works only in selection mode, since both fragments are created only there, and
     * tv_right is made visible only there.
     */
    @OnClick(R.id.tv_right)
    public void save() {
        selectedPackages.addAll(packageFragment.getTraditionBeans());
        selectedPackages.addAll(secondPackageFragment.getTraditionBeans());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) selectedPackages);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * If the detail or its strategy result is missing, it shows a toast and closes the screen, so
     * bindCarPlanDetail can assume both are present.
     */
    @Override
    public void showCarPlanDetail(SupplierCarPlanDetail carPlanDetail) {
        if (null == carPlanDetail || null == carPlanDetail.getStrategyCalculateResVO()) {
            ArmsUtils.makeText(this, "");
            killMyself();
            return;
        }
        bindCarPlanDetail(carPlanDetail);
    }

    /**
     * Keeps the detail for the later appointment, order and collect actions. It adds exactly one
     * page, so setupViewPager hides the tab strip because fragments.size() is at most 1.
     */
    private void bindCarPlanDetail(SupplierCarPlanDetail carPlanDetail) {
        this.carPlanDetail = carPlanDetail;
        llContent.setVisibility(View.VISIBLE);
        tvBrand.setText(carPlanDetail.getBrandName() + "-" + carPlanDetail.getSeriesName());
        tvModel.setText(carPlanDetail.getSeriesName() + "-" + carPlanDetail.getModelName());
        tvPrice.setText(carPlanDetail.getGuidancePrice() + "");

        // A single page gets both the strategy-X list and the traditional list from the same
        // strategy result.
        strategyFragment = SchemeFragment2.newInstance(0, carPlanDetail.getStrategyCalculateResVO().getStrategyXList(), carPlanDetail.getStrategyCalculateResVO().getTraditionalList());
        strategyFragment.setScrollOnLoad(true);
        fragments.add(strategyFragment);

        this.tabTitles = fallbackTabTitles;
        setupViewPager();
        // Sets the starting state from the server: already favorited gives operationType 0, so the
        // next request removes the favorite.
        if (carPlanDetail.isFavorite()) {
            ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_select));
            tvCollect.setText("");
            favorite = true;
            operationType = 0;
        } else {
            ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
            tvCollect.setText("");
            favorite = false;
            operationType = 1;
        }
    }

    /**
     * Only events that carry a fromPageTag are handled. A ClearSelectedPackageEvent excluding the
     * sending page is broadcast first, so the other pages can drop their choice and a single
     * selection remains across pages.
     */
    @Subscriber
    public void onEventMainThread(SelectedPackageEvent event) {
        Logger.log("onEventMainThread " + event);
        if (event.fromPageTag != null) {
            ClearSelectedPackageEvent clearSelectedPackageEvent = new ClearSelectedPackageEvent();
            clearSelectedPackageEvent.exceptPageTag = event.fromPageTag;
            EventBus.getDefault().post(clearSelectedPackageEvent);
            selectedTraditionBean = event.traditionBean;
        }
    }

    /**
     * Copies into an array one slot longer and puts addStr last; for example {"a","b"} plus "c"
     * gives {"a","b","c"}.
     */
    public String[] appendToArray(String[] inputs, String addStr) {
        int N = inputs.length;
        String[] newStrArr = new String[N + 1];
        System.arraycopy(inputs, 0, newStrArr, 0, N);
        newStrArr[newStrArr.length - 1] = addStr;
        return newStrArr;
    }

    /**
     * Creates one tab entity per title and wires the tabs and the pager to follow each other. The
     * tab strip is hidden when there is at most one page.
     */
    private void setupViewPager() {

        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        if (fragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
        // Keeps pages within two positions of the current one alive, so with at most two pages no
        // fragment is destroyed when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setTabData(tabEntities);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The guard avoids calling setCurrentTab again when the tab already matches, for
                // example after a tab click moved the pager.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * Needs a logged-in session and a loaded detail; without a session it opens login, and with no
     * detail yet it does nothing.
     */
    @OnClick(R.id.tv_appointment)
    void appointment() {
        Logger.log(" appointment ");
        if (SessionHelper.isSessionActive()) {
            if (carPlanDetail == null) {
                return;
            }
            Intent intent = new Intent(this, WatchVehicleActivity.class);
            intent.putExtra("bean", buildVehicleBean());
            startActivity(intent);
        } else {
            LoginActivity.start(this);
        }

    }

    /**
     * Base fields come from the plan detail. A selected package then overrides firstPay and
     * monthPay and adds its own fields. The period string is parsed with Integer.valueOf, so "36"
     * becomes term 36, and a non-numeric value throws NumberFormatException.
     */
    private VehicleBean buildVehicleBean() {
        VehicleBean vehicleBean = new VehicleBean();
        vehicleBean.setModelId(carPlanDetail.getModelId());
        vehicleBean.setModelDetlId(carPlanDetail.getVehicleModelDetlId());
        vehicleBean.setModelName(carPlanDetail.getModelName());
        vehicleBean.setBrandId(carPlanDetail.getBrandId());
        vehicleBean.setBrandName(carPlanDetail.getBrandName());
        vehicleBean.setSeriesId(carPlanDetail.getSeriesId());
        vehicleBean.setSeriesName(carPlanDetail.getSeriesName());
        vehicleBean.setFirstPay(carPlanDetail.getFirstPay());
        vehicleBean.setMonthPay(carPlanDetail.getMonthPay());
        vehicleBean.setGuidePrice(carPlanDetail.getGuidancePrice());
        vehicleBean.setTopPictureUrl(carPlanDetail.getTopPictureUrl());
        vehicleBean.setAgreementUrl(carPlanDetail.getAgreementUrl());
        vehicleBean.setStatementUrl(carPlanDetail.getStatementUrl());
        vehicleBean.setFirstTitle("");
        vehicleBean.setSource(1);
        if (selectedTraditionBean != null) {
            vehicleBean.setProId(selectedTraditionBean.getProId());
            vehicleBean.setFirstPay(selectedTraditionBean.getFirstPay());
            vehicleBean.setMonthPay(selectedTraditionBean.getMonthPay());
            vehicleBean.setFirstPayRate(selectedTraditionBean.getFirstPayRate());
            if (selectedTraditionBean.getPeroid() != null) {
                vehicleBean.setTerm(Integer.valueOf(selectedTraditionBean.getPeroid()));
            }

            vehicleBean.setPackageName(selectedTraditionBean.getPackageName());
            vehicleBean.setIsMonthPay(selectedTraditionBean.getIsMonthPay());

        }
        Logger.log(" getVehicleInfo VehicleBean " + vehicleBean);
        return vehicleBean;
    }

    /**
     * An order screen opens only when the detail has no contract number; otherwise a long toast
     * tells the user that only one order is allowed.
     */
    @OnClick(R.id.tv_order)
    void order() {
        Logger.log(" order ");
        if (SessionHelper.isSessionActive()) {
            if (carPlanDetail == null) {
                return;
            }
            if (TextUtils.isEmpty(carPlanDetail.getContractNo())) {
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("bean", buildVehicleBean());
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.notice_only_one_order_tip), Toast.LENGTH_LONG).show();
            }
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * The DIAL action only opens the dialer with the number filled in and does not place the call.
     */
    @OnClick(R.id.layout_client)
    void call() {
        Intent phoneIntent = new Intent("android.intent.action.DIAL",
                Uri.parse(""));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //启动
        startActivity(phoneIntent);
    }

    /**
     * Fills the shared request from the current detail and sends the pending operationType. It
     * needs an active session, and it needs UserInfoDao to hold user info for the customer id.
     */
    @OnClick(R.id.layout_collection)
    void collect() {
        if (SessionHelper.isSessionActive()) {
            if (carPlanDetail == null) {
                return;
            }
            collectRequest.setCstmId(UserInfoDao.getUserInfo().getCstmId());
            collectRequest.setFirstPay(carPlanDetail.getFirstPay());
            collectRequest.setModelId(carPlanDetail.getModelId() + "");
            collectRequest.setVehicleModelDetlId(carPlanDetail.getVehicleModelDetlId() + "");
            collectRequest.setMonthPay(carPlanDetail.getMonthPay());
            collectRequest.setOperationType(operationType);
            collectRequest.setProId(null);
            collectRequest.setFirstPay(carPlanDetail.getFirstPay());
            collectRequest.setMonthPay(carPlanDetail.getMonthPay());
            requestCollect();
        } else {
            ArmsUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * The withLoading transformer wraps the request with the loading indicator. A response that is
     * not successful leaves the favorite state unchanged, and stream errors go to the app's
     * rxErrorHandler.
     */
    public void requestCollect() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(VehicleApi.class)
                .favoriteOperation(collectRequest).compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleCollectResponse(baseResponse);
                    }

                    // Flips the state the UI showed when the response arrived: favorited becomes
                    // unfavorited with operationType 1, and the reverse gives operationType 0.
                    public void handleCollectResponse(BaseResponse<String> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (favorite) {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                                tvCollect.setText("");
                                favorite = false;
                                operationType = 1;
                                ArmsUtils.makeText(SupplierSchemeActivity.this, "");
                            } else {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_select));
                                tvCollect.setText("");
                                favorite = true;
                                operationType = 0;
                                ArmsUtils.makeText(SupplierSchemeActivity.this, "");
                            }

                        }
                    }
                });
    }

    /**
     * Uses the shared LoadingDialogHelper instance, so hideLoading dismisses whatever this call
     * showed.
     */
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
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Called by showCarPlanDetail when the detail is unusable, which closes the screen.
     */
    @Override
    public void killMyself() {
        finish();
    }

}
