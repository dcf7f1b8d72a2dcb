/*
 * Shows the packages offered for one vehicle, taken from the launching Intent, in one of two
 * layouts: a single list of available packages, or up to three tabbed recommended plans. It then
 * reports the user's choice. initData registers load states and runs initVehicleInfo, which fills
 * the header and starts one of two network requests. Each response appends
 * AdviceVehiclePackageListFragment pages to the shared fragments list and tabTitles, and
 * setupViewPager then links the tabs to the pager. Pages report a pick through
 * SelectedPackageEvent, which clears the other pages and stores the pick; commit posts it with a
 * FinishEvent.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.RecommendVehicleStrategy;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.FinishEvent;
import com.privilio.yza.easytotravel.mvp.model.event.SelectedPackageEvent;
import com.privilio.yza.easytotravel.mvp.model.event.SelectedVehiclePackageEvent;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.privilio.yza.easytotravel.mvp.ui.fragment.AdviceVehiclePackageListFragment;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 展示推荐或已订的套餐方案列表列表
 */
public class AdviceVehiclePackageListActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    @BindView(R.id.tabLayout)
    CommonTabLayout               tabLayout;
    @BindView(R.id.viewPager)
    ViewPager                     viewPager;
    @BindView(R.id.available_package_tip)
    View                          availablePackageTip;
    @BindView(R.id.more_vehicle_text)
    View                          moreVehicleText;
    @BindView(R.id.tv_right)
    TextView                      tvRight;
    @BindView(R.id.tv_brand)
    TextView                      tvBrand;
    @BindView(R.id.tv_model)
    TextView                      tvModel;
    @BindView(R.id.branch_comply_text)
    TextView                      branchComplyText;
    @BindView(R.id.order_time_date)
    TextView                      orderTimeDate;
    @BindView(R.id.toolbar_title)
    TextView                      toolbarTitle;
    @BindView(R.id.second_divider)
    View                          secondDivider;
    @BindView(R.id.content_rl)
    View                          contentRl;
    @BindView(R.id.iv_car)
    ImageView                     ivCar;
    /**
     * Pages in tab order. The request handlers append to this list, while setupViewPager and the
     * selection handler read it, so it must be filled before setupViewPager runs.
     */
    private List<Fragment>        fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Holds one title per page, in the same order as fragments, and is set just before
     * setupViewPager uses it.
     */
    private String                []tabTitles;
    private VehicleBean           vehicleBean;
    /**
     * Null until a SelectedPackageEvent carrying a page tag arrives; commit sends whatever it
     * holds at that moment.
     */
    private TraditionBean         selectedTraditionBean;
    private LoadService           loadService;
    private int                   fromType;//显示推荐选择页面 还是我的点餐页面

    /**
     * Values of the from_type extra; commit maps FROM_TYPE_AVAILABLE to event type 1 and anything
     * else to 2.
     */
    public static final int FROM_TYPE_AVAILABLE   =1;
    public static final int FROM_TYPE_ORDER   = 2;

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void a_(@NonNull String message) {

    }

    @Override
    public void a(@NonNull Intent intent) {

    }

    @Override
    public void e_() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    // Layout of this screen
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.advice_vehicle_package_list_activity;
    }

    // Sets up the load states and fills in the vehicle header
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The load service must exist before initVehicleInfo runs, because the request handlers it
        // starts call showSuccess or showCallback on it.
        initLoadService();
        initVehicleInfo();
    }

    private void initLoadService() {

        // The returned service switches contentRl between the registered callback views and the
        // loaded content.
        loadService    = LoadSirHelper.register(contentRl);
        // Empty state: its button closes the screen and then posts EmptyResult for any subscriber.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView textView = (TextView) view.findViewById(R.id.tv_empty);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty);
                imageView.setImageResource(R.drawable.ic_no_apply);
                textView.setText("没有任何推荐方案");
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.getDefault().post(new EmptyResult());
                    }
                });
            }
        });
        loadService.setCallBack(ErrorCallback.class, new Transport() {

            @Override
            public void order(Context context, View view) {

                // Retry re-reads the Intent and repeats the request through initVehicleInfo. It
                // restores the commit button and shows loading until the response handler swaps in
                // success or error.
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initVehicleInfo();
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(R.string.commit);
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }

    private void initVehicleInfo() {
        Intent intent = getIntent();
        // A missing from_type extra defaults to FROM_TYPE_ORDER, so the tabbed recommended-plan
        // layout is the default.
        fromType         = intent.getIntExtra("from_type", FROM_TYPE_ORDER);
        // A non-zero value shows the more-vehicles link. The last line of this method applies it
        // after the switch, overriding whatever either case set.
        int showMoreVehicle = intent.getIntExtra("show_recommend_vehicle", 0);
        // The vehicle_bean extra is required: it is dereferenced on the next line.
        vehicleBean   = (VehicleBean) intent.getSerializableExtra("vehicle_bean");
        tvBrand.setText(vehicleBean.getBrandName());
        tvModel.setText(vehicleBean.getModelName());
        // The image URL is the configured space base URL plus the vehicle's relative picture path.
        // One placeholder drawable covers loading, a null URL and a failed load.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(AdviceVehiclePackageListActivity.this, ImageConfigImpl.builder().isCrossFade(true).placeholder((R.drawable.ic_placeholder_list)).fallback(R.drawable.ic_placeholder_list).errorPic(R.drawable.ic_placeholder_list).url(HostConfig.getInstance().getSpaceBaseUrl() + vehicleBean.getTopPictureUrl()).imageView(ivCar).build());
        // Any other from_type value leaves the views as laid out and sends no request.
        switch (fromType) {
            // Single list of available packages: tabs are hidden, and the source name and order
            // date are shown.
            case FROM_TYPE_AVAILABLE:
                tabLayout.setVisibility(View.GONE);
                availablePackageTip.setVisibility(View.VISIBLE);
                moreVehicleText.setVisibility(View.VISIBLE);
                orderTimeDate.setVisibility(View.VISIBLE);
                branchComplyText.setVisibility(View.VISIBLE);
                branchComplyText.setText(vehicleBean.getSourceName());
                orderTimeDate.setText(vehicleBean.getOrderDate());
                secondDivider.setVisibility(View.GONE);
                toolbarTitle.setText(getString(R.string.advice_vehicle_package_tip));
                requestAvailableStrategy();
                break;
            // Recommended plans: tabs are shown, and branchComplyText is reused to show the
            // formatted guide price instead of a source name.
            case FROM_TYPE_ORDER:
                tabLayout.setVisibility(View.VISIBLE);
                availablePackageTip.setVisibility(View.GONE);
                moreVehicleText.setVisibility(View.GONE);
                branchComplyText.setVisibility(View.VISIBLE);
                orderTimeDate.setVisibility(View.GONE);
                secondDivider.setVisibility(View.VISIBLE);
                toolbarTitle.setText(getString(R.string.order_vehicle_package_tip));
                branchComplyText.setText(String.format(getString(R.string.guide_price_tip), vehicleBean.getGuidePrice()));
                requestRecommendVehiclePackages();
                break;
            default:
                break;
        }
        moreVehicleText.setVisibility(showMoreVehicle == 0 ? View.GONE : View.VISIBLE);
    }

    private void requestRecommendVehiclePackages() {
        // Fetches plans for the vehicle's model. RetryWithDelay(3, 2) resubscribes up to three
        // times, two seconds apart, before onError runs.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class).getRecommendStrategy(vehicleBean.getModelId())
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(3, 2))
                .compose((RxTransformers.bindLifecycle(this)))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<RecommendVehicleStrategy>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<RecommendVehicleStrategy> recommendVehicleStrategyBaseResponse) {
                        handleResponse(recommendVehicleStrategyBaseResponse);
                    }

                    public void handleResponse(BaseResponse<RecommendVehicleStrategy> response) {
                        b.a.b_2.c("getRecommendVehiclePackageStrategy " + response.getData());
                        // A non-success answer keeps the screen open on the error state with its
                        // retry button. A failure that reaches onError closes the screen instead.
                        if (response.isSuccess()) {
                            RecommendVehicleStrategy recommendVehicleStrategy = response.getData();
                            List<String> titles = new ArrayList<>();
                            // Only non-empty lists become pages, kept in fixed order with fixed
                            // titles, so a missing plan shifts later ones left. For example, an
                            // empty traditionalList with the other two filled gives two tabs,
                            // titled with the second and third labels. The first fragment is built
                            // before its list is checked but is added only when that list is
                            // non-empty.
                            AdviceVehiclePackageListFragment tabFragment1 = AdviceVehiclePackageListFragment.newInstance(recommendVehicleStrategy.traditionalList);
                            if (recommendVehicleStrategy.traditionalList != null && !recommendVehicleStrategy.traditionalList.isEmpty()) {
                                tabFragment1.setPageTag("adviceVehiclePackageListFragment_traditionalList");
                                titles.add("方案一");
                                fragments.add(tabFragment1);
                            }
                            if (recommendVehicleStrategy.planSecondList != null && !recommendVehicleStrategy.planSecondList.isEmpty()) {
                                AdviceVehiclePackageListFragment tabFragment2 = AdviceVehiclePackageListFragment.newInstance(recommendVehicleStrategy.planSecondList);
                                tabFragment2.setPageTag("adviceVehiclePackageListFragment_planSecondList");
                                titles.add("方案二");
                                fragments.add(tabFragment2);
                            }
                            if (recommendVehicleStrategy.planThirdList != null && !recommendVehicleStrategy.planThirdList.isEmpty()) {
                                AdviceVehiclePackageListFragment tabFragment3 = AdviceVehiclePackageListFragment.newInstance(recommendVehicleStrategy.planThirdList);
                                tabFragment3.setPageTag("adviceVehiclePackageListFragment_planThirdList");
                                titles.add("方案三");
                                fragments.add(tabFragment3);
                            }
                            // Titles line up with fragments because both are appended in the same
                            // branches.
                            tabTitles = titles.toArray(new String[0]);
                            // One page needs no tab bar or divider. Zero pages end the screen
                            // before setupViewPager, which reads fragments.get(0).
                            if(fragments.size() == 1){
                                tabLayout.setVisibility(View.GONE);
                                secondDivider.setVisibility(View.GONE);
                            }else if(fragments.size() == 0){
                                Toast.makeText(AdviceVehiclePackageListActivity.this,"暂时没有推荐套餐方案哦，请联系客服",Toast.LENGTH_LONG).show();
                                finish();
                                return;
                            }
                            setupViewPager();
                            // The commit button appears only once pages exist.
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(R.string.commit);
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                            ArmsUtils.makeText(AdviceVehiclePackageListActivity.this, "获取推荐车辆套餐信息失败，请重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super hands the error to the app's RxErrorHandler before the screen
                        // closes.
                        super.onError(t);
                        finish();
                        ArmsUtils.makeText(AdviceVehiclePackageListActivity.this, "获取推荐车辆套餐信息失败，请重试！");
                    }
                });
    }

    private void requestAvailableStrategy() {
        // Same request pipeline as the recommended plans, but the available packages arrive as one
        // list and fill one page.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class).getAvailableStrategies()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(3, 2))
                .compose((RxTransformers.bindLifecycle(this)))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<TraditionBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<List<TraditionBean>> listBaseResponse) {
                        handleResponse(listBaseResponse);
                    }

                    public void handleResponse(BaseResponse<List<TraditionBean>> response) {
                        b.a.b_2.c("getAvailableStrategy " + response.getData());
                        if (response.isSuccess()) {
                            // The data is cast to ArrayList for newInstance, so the response list
                            // must be an ArrayList.
                            AdviceVehiclePackageListFragment tabFragment = AdviceVehiclePackageListFragment.newInstance((ArrayList<TraditionBean>) response.getData());
                            tabFragment.setPageTag("adviceVehiclePackageListFragment_1");
                            fragments.add(tabFragment);
                            // Each title is the package label plus AppUtils.indexToChinese(i);
                            // with the single page added here, only index 0 is used.
                            tabTitles = new String[fragments.size()];
                            for (int i = 0; i < tabTitles.length; i++) {
                                tabTitles[i] = getString(R.string.vehicle_package_tip) + AppUtils.indexToChinese(i);
                            }
                            setupViewPager();
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(R.string.commit);
                            loadService.showSuccess();
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                            ArmsUtils.makeText(AdviceVehiclePackageListActivity.this, "获取推荐车辆套餐信息失败，请重试！");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finish();
                        ArmsUtils.makeText(AdviceVehiclePackageListActivity.this, "获取推荐车辆套餐信息失败，请重试！");
                    }
                });
    }

    private void setupViewPager() {
        for (int i = 0; i < tabTitles.length; i++) {
            // One tab entity per title, in the same order as fragments.
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        // FragmentAdapter gets the shared fragments list and titles, so pages appear in list
        // order.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setTabData(tabEntities);
        // With at most three pages, a limit of 2 keeps every page in memory from any position.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setCurrentTab(0);
        // Tab taps move the pager; the page listener below moves the tab on swipes.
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
                // Checked first so a change that began with a tab tap is not pushed back to the
                // tab bar.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Starts on the first page and preselects its first package. fragments is never empty
        // here, because an empty recommended result returns before this call.
        viewPager.setCurrentItem(0);
        ((AdviceVehiclePackageListFragment) fragments.get(0)).selectPackage(0);
    }

    @Subscriber
    public void onEventMainThread(FinishEvent event) {
        // Finishes only when this class's full name is listed; a null list is ignored.
        if (event.finishActivitys != null) {
            for (String activityName : event.finishActivitys) {
                if (getClass().getName().equals(activityName)) {
                    finish();
                    return;
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(SelectedPackageEvent event) {
        b.a.b_2.c("onEventMainThread " + event);
        // Events without a source tag are ignored. Every page whose tag differs from the sender
        // clears its selection, so only one package across all tabs stays selected. Its bean
        // becomes the one commit sends.
        if (event.fromPageTag != null) {
            for (Fragment fragment : fragments) {
                AdviceVehiclePackageListFragment adviceVehiclePackageListFragment = (AdviceVehiclePackageListFragment) fragment;
                if (!adviceVehiclePackageListFragment.getPageTag().equals(event.fromPageTag)) {
                    adviceVehiclePackageListFragment.clearSelection();
                }
            }
            selectedTraditionBean = event.traditionBean;
        }
    }

    @OnClick(R.id.more_vehicle_text)
    public void toMoreAdviceVehicleData() {
        // Opens the vehicle list and closes this screen rather than leaving it underneath.
        ArmsUtils.startActivity(AdviceVehicleListActivity.class);
        finish();
    }

    @OnClick(R.id.tv_right)
    public void commit() {
        SelectedVehiclePackageEvent event = new SelectedVehiclePackageEvent();
        // Type 1 for available packages, 2 for every other fromType, including unrecognized
        // values.
        event.type = (fromType == AdviceVehiclePackageListActivity.FROM_TYPE_AVAILABLE ? 1 : 2);
        event.traditionBean = selectedTraditionBean;
        event.vehicleBean = vehicleBean;
        EventBus.getDefault().post(event);

        FinishEvent finishEvent = new FinishEvent();
        // Names this screen and AdviceVehicleListActivity; this screen's own FinishEvent handler
        // above finishes on its class name.
        finishEvent.finishActivitys = new String[]{AdviceVehiclePackageListActivity.class.getName(), AdviceVehicleListActivity.class.getName()};
        EventBus.getDefault().post(finishEvent);
    }
}
