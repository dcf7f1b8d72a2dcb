/*
 * Shows a paginated two-column vehicle list with a row of filter chips, three drop-down filter
 * popups (brand, district, price) and a header that collapses while scrolling. Filter input comes
 * from popup callbacks, Message objects pushed into setData, and chip taps. Each of these updates
 * the shared ChooseBean filter and the conditions list, redraws the chip row through
 * refreshConditions, and then calls the presenter's loadCars. The presenter answers through
 * showVehicles, appendVehicles, onLoadStart/onLoadEnd and showVehicleError. After the first user
 * touch, large scroll deltas drive hideTopTitle/showTopTitle, whose lazily built animators are
 * marked stale by refreshConditions whenever the header height may have changed.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.di.component.DaggerSelectCarComponent;
import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ChooseBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ConditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PriceBean;
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.CarDeleteEvent;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.privilio.easytotravel.mvp.presenter.SelectCarPresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CollectionActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CustomizationVehicleActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.FootTrackActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.TypeCompareActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ConditionAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.VehicleAdapter2;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.widget.popup.SlideFromTopBrand;
import com.privilio.yza.easytotravel.mvp.ui.widget.popup.SlideFromTopLocal;
import com.privilio.yza.easytotravel.mvp.ui.widget.popup.SlideFromTopPrice;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * Acts as the presenter's view and as the listener for refresh, load-more, item clicks and all
 * three filter popups, so every external callback lands in this one class and works on the same
 * filter and conditions.
 */
public class SelectCarFragment extends BaseFragment<SelectCarPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, VehicleContract.View2, SlideFromTopBrand.onBrandSelectListener, SlideFromTopLocal.onDistrictSelectListener, SlideFromTopPrice.onPriceConfirmListener {
    @BindView(R.id.top_title_fl)
    View topTitleFl;
    /**
     * Chips shown in rvCondition; addCondition keeps at most one chip per type, and chip taps
     * index straight into this list because the adapter shares it.
     */
    List<ConditionBean> conditions = new ArrayList<>();
    List<VehicleBean> vehicles = new ArrayList<>();
    /**
     * Chips created by the price popup, remembered so removePriceConditions can take exactly those
     * out of conditions with removeAll.
     */
    List<ConditionBean> priceConditions = new ArrayList<>();
    @BindView(R.id.rv_condition)
    RecyclerView rvCondition;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_call)
    ImageView ivCompare;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.favourite_image)
    Button floatButton;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;
    @BindView(R.id.ll_reset)
    LinearLayout llReset;
    @BindView(R.id.iv_brand_arrow)
    ImageView ivBrandArrow;
    @BindView(R.id.iv_local_arrow)
    ImageView ivLocalArrow;
    @BindView(R.id.iv_price_arrow)
    ImageView ivPriceArrow;

    private SlideFromTopBrand brandPopup;
    private SlideFromTopPrice pricePopup;
    private SlideFromTopLocal localPopup;

    VehicleAdapter2 carAdapter;
    ConditionAdapter conditionAdapter;
    private LoadService loadService;
    /**
     * Query object handed to every loadCars call; resetFilter replaces it with a fresh instance,
     * so code must read the field each time instead of caching it.
     */
    private ChooseBean filter = new ChooseBean();
    /**
     * Column count for the staggered grid and for the column arithmetic in
     * ColumnSpacingDecoration.
     */
    private int spanCount = 2;
    /**
     * Set on the first ACTION_DOWN and never cleared; until then onScrolled ignores all scrolls,
     * so scrolling caused by layout or data changes cannot collapse the header.
     */
    private boolean userTouched = false;
    /**
     * Whether the header is expanded; flipped when a hide or show animation starts, and forced
     * back to true by refreshConditions.
     */
    private boolean topTitleVisible = true;
    /**
     * Direction of the last significant scroll, true for dy > 0; the header toggles only when this
     * direction changes.
     */
    private boolean scrollingUp = false;
    /**
     * Menu label and arrow of the popup currently open; onClick sets them before showing a popup,
     * and the shared dismiss listener restores the same pair, so they must be assigned before any
     * dismiss fires.
     */
    private TextView currentMenuText;
    private ImageView currentArrow;
    //关闭时恢复菜单样式
    private BasePopupWindow.OnDismissListener popupDismissListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setMenuExpanded(false);
        }
    };

    /**
     * When true, the next hide or show rebuilds its animators from the current translation and
     * measured height; refreshConditions sets both because showing or hiding the chip row changes
     * the header height.
     */
    private boolean titleShowNeedsInit = true;
    private boolean titleHideNeedsInit = true;

    public static SelectCarFragment newInstance() {
        SelectCarFragment fragment = new SelectCarFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which
        // initData and every filter handler depend on.
        DaggerSelectCarComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_car, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivCompare.setImageResource(R.drawable.ic_compare_car);
        // Order matters: initEvents wraps rvCar in the load service and registers the empty and
        // error views before the first load, and the popups exist before any menu click.
        initEvents();
        initCarList();
        initConditionList();
        initPopups();

        initNothing();
        // First load with an empty filter; true restarts from the first page, while
        // onLoadMoreRequested passes false to fetch the next one.
        mPresenter.loadCars(true, filter);

        mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * Cached result of getListMaxHeight; -1 means not yet measured.
     */
    private int listMaxHeight = -1;

    /**
     * Space left below the nav bar: screen height minus the nav bar's top and height minus 50dp.
     * Example: screen 1920px, nav top 200px, nav height 120px, density 3 (50dp = 150px) gives 1920
     * - 120 - 200 - 150 = 1450. It is computed once, so it must first run after layout, when the
     * location and measured height are real.
     */
    private int getListMaxHeight() {
        if (listMaxHeight == -1) {
            int[] location = new int[2];
            rlNav.getLocationOnScreen(location);
            int startY = location[1];
            int height = rlNav.getMeasuredHeight();
            listMaxHeight = AppUtils.getScreenHeight(getContext()) - height - startY - ArmsUtils.dip2px(getContext(), 50);
        }
        return listMaxHeight;
    }

    private void initEvents() {
        // Wrapping rvCar lets loadService swap the list for the empty or error view and back with
        // showSuccess.
        loadService = LoadSirHelper.wrap(rvCar);
        // The empty state uses the search illustration and hides its button, since there is
        // nothing to retry.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
                ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
                iv_empty.setImageResource(R.drawable.ic_no_search);
                tv_empty.setText(getString(R.string.empty_txt_search));
                view.findViewById(R.id.btn_ok).setVisibility(View.GONE);
            }
        });

        // The error view's button retries the first page with the current filter.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                View viewById = view.findViewById(R.id.btn_ok);
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadCars(true, filter);
                    }
                });
            }
        });

        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites need an active session; otherwise the user goes to login.
                if (SessionHelper.isSessionActive() == true) {
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(intent);
                } else {
                    LoginActivity.start(getContext());
                }
            }
        });
    }

    private void initCarList() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        rvCar.setLayoutManager(layoutManager);
        carAdapter = new VehicleAdapter2(vehicles);

        rvCar.setAdapter(carAdapter);
        carAdapter.setOnItemClickListener(this);
        // Passing rvCar lets the adapter detect the list end and call onLoadMoreRequested.
        carAdapter.setOnLoadMoreListener(this, rvCar);
        //判断向上滚动
        rvCar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed so the RecyclerView still scrolls.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouched = true;
                }
                return false;
            }
        });
        rvCar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!userTouched) return;

                b.a.b_2.c("rvCar onScrolled dy " + dy
                        + " beforeScrollStateUP " + scrollingUp
                        + " topTitleToggle " + topTitleVisible);
                // Per-event threshold of 15dp filters out small jitter. At density 3 that is 45px:
                // dy 30 is ignored, dy 60 counts.
                if (Math.abs(dy) > ArmsUtils.dip2px(getActivity(), 15)) {
                    // Positive dy means content moves up; the header collapses only on a switch
                    // from downward to upward scrolling while it is visible, and scrollingUp is
                    // updated after every large delta.
                    if (dy > 0) {
                        if (scrollingUp == false) {
                            if (topTitleVisible) {
                                hideTopTitle();
                            }
                        }
                        scrollingUp = true;
                    } else {
                        // Mirror case: the header expands only on a switch from upward to downward
                        // scrolling while it is collapsed.
                        if (scrollingUp == true) {
                            if (!topTitleVisible) {
                                showTopTitle();
                            }
                        }
                        scrollingUp = false;
                    }
                }
            }
        });
    }


    /**
     * Hide animators, cached and rebuilt only when titleHideNeedsInit is set.
     */
    private ObjectAnimator titleHideAnimator;
    private ObjectAnimator buttonHideAnimator;
    private ValueAnimator titleHeightHideAnimator;

    /**
     * Builds the animators from the current geometry, then plays the button and height animators
     * together. The height shrinks by 45dp, e.g. 300px to 165px at density 3 over 250ms. The
     * floating button slides from its width plus 15dp to 0, so it comes into view as the header
     * collapses. The running check stops repeated scroll events from restarting the animation, and
     * topTitleVisible changes only when a set actually starts.
     */
    private void hideTopTitle() {
        if (titleHideNeedsInit || titleHideAnimator == null) {
            titleHideNeedsInit = false;
            titleHideAnimator = ObjectAnimator.ofFloat(topTitleFl, "translationY", topTitleFl.getTranslationY(), topTitleFl.getTranslationY() - ArmsUtils.dip2px(getActivity(), 70));

            titleHideAnimator.setDuration(300);

            buttonHideAnimator = ObjectAnimator.ofFloat(floatButton, "translationX", floatButton.getMeasuredWidth() + ArmsUtils.dip2px(getActivity(), 15), 0);

            buttonHideAnimator.setDuration(200);

            titleHeightHideAnimator = ValueAnimator.ofInt(topTitleFl.getMeasuredHeight(), topTitleFl.getMeasuredHeight() - ArmsUtils.dip2px(getActivity(), 45));
            titleHeightHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The animated value is an Integer; concatenating it with "" and parsing gives
                    // the int height.
                    int value = Integer.valueOf(animation.getAnimatedValue() + "");
                    b.a.b_2.c("scaleYOut onAnimationUpdate " + value);
                    // The cast requires topTitleFl's parent to be a LinearLayout; writing the
                    // height each frame re-lays out the header.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topTitleFl.getLayoutParams();
                    layoutParams.height = value;
                    topTitleFl.setLayoutParams(layoutParams);
                }
            });
            titleHeightHideAnimator.setTarget(topTitleFl);
            titleHeightHideAnimator.setDuration(250);
        }
        if (!titleHideAnimator.isRunning() && !buttonHideAnimator.isRunning() && !titleHeightHideAnimator.isRunning()) {
            AnimatorSet set = new AnimatorSet();
            set.play(buttonHideAnimator);
            set.play(titleHeightHideAnimator);
            set.start();
            topTitleVisible = false;
        }
    }

    private ObjectAnimator titleShowAnimator;
    private ObjectAnimator buttonShowAnimator;
    private ValueAnimator titleHeightShowAnimator;

    /**
     * Reverse of hideTopTitle: the height grows by 45dp from its measured value and the floating
     * button slides from 0 out to its width plus 15dp, moving it off screen as the header expands.
     */
    private void showTopTitle() {
        if (titleShowNeedsInit || titleShowAnimator == null) {
            titleShowNeedsInit = false;
            titleShowAnimator = ObjectAnimator.ofFloat(topTitleFl, "translationY", topTitleFl.getTranslationY(), topTitleFl.getTranslationY() + ArmsUtils.dip2px(getActivity(), 70));
            titleShowAnimator.setDuration(300);

            buttonShowAnimator = ObjectAnimator.ofFloat(floatButton, "translationX", 0, floatButton.getMeasuredWidth() + ArmsUtils.dip2px(getActivity(), 15));
            buttonShowAnimator.setDuration(200);

            titleHeightShowAnimator = ValueAnimator.ofInt(topTitleFl.getMeasuredHeight(), topTitleFl.getMeasuredHeight() + ArmsUtils.dip2px(getActivity(), 45));
            titleHeightShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = Integer.valueOf(animation.getAnimatedValue() + "");
                    b.a.b_2.c("scaleYIn onAnimationUpdate " + value);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topTitleFl.getLayoutParams();
                    layoutParams.height = value;
                    topTitleFl.setLayoutParams(layoutParams);
                }
            });
            titleHeightShowAnimator.setTarget(topTitleFl);
            titleHeightShowAnimator.setDuration(250);
        }

        // Starts only when neither the height nor the button animator is running, so a burst of
        // downward scrolls triggers one expansion.
        if (!titleHeightShowAnimator.isRunning() && !buttonShowAnimator.isRunning()) {
            AnimatorSet set = new AnimatorSet();
            set.play(titleHeightShowAnimator);
            set.play(buttonShowAnimator);
            set.start();
            topTitleVisible = true;
        }
    }


    /**
     * Horizontal chip row; its clicks reach the same onItemClick as the car list and are told
     * apart by adapter type.
     */
    private void initConditionList() {
        rvCondition.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new ConditionAdapter(conditions);
        rvCondition.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemClickListener(this);
    }


    /**
     * Brand and district popups are created up front, while the price popup is created on its
     * first tap in onClick; all three share popupDismissListener to restore the menu style.
     */
    private void initPopups() {
        brandPopup = new SlideFromTopBrand(getActivity(), false);
        brandPopup.setOnBrandSelectListener(this);

        localPopup = new SlideFromTopLocal(getActivity());
        localPopup.setOnDistrictSelectListener(this);

        brandPopup.setOnDismissListener(popupDismissListener);
        localPopup.setOnDismissListener(popupDismissListener);
    }

    @Override
    public void setData(@Nullable Object message) {
        // The filter is reset first, so a pushed preset replaces every earlier choice. what 2 sets
        // a brand (arg1 id, obj name, chip type 1), 3 a series (chip type 7), 4 and 5 set
        // orderType 1 and 2, and 6 adds only a chip; types 4 to 6 all use chip type 6. Any other
        // what clears filter and chips without reloading.
        if (message instanceof Message) {
            Message msg = (Message) message;
            resetFilter();
            switch (msg.what) {
                case 2:
                    int brandId = msg.arg1;
                    String brandName = (String) msg.obj;
                    filter.setBrandId(brandId);
                    addCondition(new ConditionBean(1, brandName));
                    mPresenter.loadCars(true, filter);
                    break;
                case 3:
                    int seriesId = msg.arg1;
                    String seriesName = (String) msg.obj;
                    filter.setSeriesId(seriesId);
                    addCondition(new ConditionBean(7, seriesName));
                    mPresenter.loadCars(true, filter);
                    break;
                case 4:
                    //新车推荐
                    filter.setOrderType(1);
                    addCondition(new ConditionBean(6, "新车推荐"));
                    mPresenter.loadCars(true, filter);
                    break;
                case 5:
                    filter.setOrderType(2);
                    addCondition(new ConditionBean(6, "热销车型"));
                    mPresenter.loadCars(true, filter);
                    break;
                case 6:
                    addCondition(new ConditionBean(6, "猜你喜欢"));
                    mPresenter.loadCars(true, filter);
                    break;
            }
        }
    }

    /**
     * Replaces any chip of the same type, so picking a second brand swaps out the first brand chip
     * instead of stacking.
     */
    public void addCondition(ConditionBean bean) {
        removeConditionsOfType(bean);
        conditions.add(bean);
        refreshConditions();
    }

    private void removeConditionsOfType(ConditionBean bean) {
        Iterator<ConditionBean> iterable = conditions.iterator();
        ConditionBean con;
        while (iterable.hasNext()) {
            con = iterable.next();
            if (con.getType() == bean.getType()) {
                iterable.remove();
            }
        }
    }

    /**
     * Clears every chip and filter field, then reloads page one.
     */
    @OnClick(R.id.ll_reset)
    public void resetCondition() {
        resetFilter();
        mPresenter.loadCars(true, filter);
    }

    /**
     * Clears the three price ranges and the price popup's selection so the popup matches the
     * emptied chips, then swaps in a fresh ChooseBean, which also drops brand, series, district
     * and order type.
     */
    private void resetFilter() {
        clearFilterField(4);
        clearFilterField(2);
        clearFilterField(3);

        if (pricePopup != null) {
            pricePopup.resetSelectView();
        }
        conditions.clear();
        refreshConditions();
        filter = new ChooseBean();
    }


    /**
     * The chip row is visible only while conditions is non-empty. Because that changes the header
     * height, it restores WRAP_CONTENT, marks both animator sets for rebuilding, treats the header
     * as expanded and resets scrollingUp, so the next upward scroll collapses it from the newly
     * measured height.
     */
    public void refreshConditions() {
        conditionAdapter.notifyDataSetChanged();
        if (conditions.isEmpty()) {
            llCondition.setVisibility(View.GONE);
        } else {
            llCondition.setVisibility(View.VISIBLE);
        }

        titleHideNeedsInit = true;
        titleShowNeedsInit = true;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topTitleFl.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        topTitleFl.setLayoutParams(layoutParams);
        topTitleVisible = true;

        //重置一次
        scrollingUp=false;

        topTitleFl.invalidate();
        topTitleFl.requestLayout();
    }

    /**
     * Opens the city picker; the chosen city comes back through ChooseCityEvent to changeCity.
     */
    @OnClick(2131296870)
    public void goLocation() {
        Intent intent = new Intent(getContext(), CityLocateActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_call)
    public void CompareCar() {
        compare();
    }

    /**
     * Each popup opens anchored below rlNav only when it is not already showing, and currentArrow
     * and currentMenuText are set before setMenuExpanded(true) so the dismiss listener restores
     * the same menu item.
     */
    @OnClick({R.id.ll_brand, R.id.ll_local, R.id.ll_price, R.id.rl_search})
    public void onClick(View view) {

        // Measured here, on a user click after layout, so the cached height reflects the real nav
        // bar position.
        getListMaxHeight();

        switch (view.getId()) {

            case R.id.ll_brand:
                if (!brandPopup.isShowing()) {
                    currentArrow = ivBrandArrow;
                    currentMenuText = tvBrand;
                    setMenuExpanded(true);
                    brandPopup.showPopupWindow(rlNav);
                }
                break;
            case R.id.ll_local:
                if (!localPopup.isShowing()) {
                    currentArrow = ivLocalArrow;
                    currentMenuText = tvLocal;
                    setMenuExpanded(true);
                    localPopup.showPopupWindow(rlNav);
                }
                break;
            case R.id.ll_price:
                if (pricePopup == null) {
                    pricePopup = new SlideFromTopPrice(getActivity(), -1, ArmsUtils.dip2px(getContext(), 50));
                    pricePopup.setOnPriceConfirmListener(this);
                    pricePopup.setOnDismissListener(popupDismissListener);
                }
                if (!pricePopup.isShowing()) {
                    currentArrow = ivPriceArrow;
                    currentMenuText = tvPrice;
                    setMenuExpanded(true);
                    pricePopup.showPopupWindow(rlNav);
                }
                break;
            case R.id.rl_search:
                Intent intent = new Intent(getContext(), SearchCarActivity.class);
                // Tags the search screen with the page it was opened from.
                intent.putExtra("page", "选车");
                startActivity(intent);
        }
    }

    @OnClick(2131296709)
    public void compare() {
        startActivity(new Intent(getActivity(), TypeCompareActivity.class));
    }

    /**
     * The footprint screen needs an active session; otherwise login opens.
     */
    @OnClick(2131296753)
    public void trail() {
        if (SessionHelper.isSessionActive() == true) {
            startActivity(new Intent(getActivity(), FootTrackActivity.class));
        } else {
            LoginActivity.start(getContext());
        }
    }

    @OnClick(R.id.iv_top)
    public void backToTop() {
        rvCar.smoothScrollToPosition(0);
    }

    /**
     * Open menus show an up arrow and red text; on dismiss they revert to a down arrow and the
     * secondary text color. Calling it before currentArrow is set throws a NullPointerException.
     */
    public void setMenuExpanded(boolean expanded) {
        if (expanded) {
            currentArrow.setImageResource(R.drawable.ic_menu_indicator_up);
            currentMenuText.setTextColor(ArmsUtils.getColor(getContext(), R.color.red));

        } else {
            currentArrow.setImageResource(R.drawable.ic_menu_indicator_down);
            currentMenuText.setTextColor(ArmsUtils.getColor(getContext(), R.color.text_second));
        }
    }

    /**
     * Event bus subscriber: always updates the location label, but reloads only for automatic
     * locating; the filter's district fields are not touched here.
     */
    @Subscriber
    public void changeCity(ChooseCityEvent event) {
        tvLocation.setText(event.city);
        if (event.autoLocate) {
            mPresenter.loadCars(true, filter);
        }

    }


    @Override
    public void stopRefresh() {
        // Null check because the bound view is null whenever the fragment's view is not bound.
        if (mRefresh != null) {
            mRefresh.setRefreshing(false);
        }

    }


    private void initNothing() {
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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

    /**
     * Replaces the list with a first page, stops the pull-to-refresh spinner and shows the empty
     * view when the page has no items.
     */
    @Override
    public void showVehicles(List<VehicleBean> vehicleBeans) {
        mRefresh.setRefreshing(false);
        if (vehicleBeans.isEmpty()) {
            loadService.showCallback(EmptyCallback.class);
        } else {
            loadService.showSuccess();
        }
        carAdapter.setNewData(vehicleBeans);
    }

    @Override
    public void appendVehicles(List<VehicleBean> vehicleBeans) {
        // Appends a further page below the existing items.
        carAdapter.addData(vehicleBeans);
    }

    @Override
    public void onLoadStart() {
        // Tells the adapter no further page exists, so load-more stops triggering.
        carAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadEnd() {
        // Marks the current page as loaded so load-more can trigger again at the list end.
        carAdapter.loadMoreComplete();
    }

    @Override
    public void showVehicleError() {
        loadService.showCallback(ErrorCallback.class);
    }

    /**
     * Shows the refresh spinner while a fresh first page loads; guarded like stopRefresh.
     */
    @Override
    public void resetVehicles() {
        if (mRefresh != null) {
            mRefresh.setRefreshing(true);
        }
    }

    /**
     * A chip tap removes that chip, clears the filter fields of its type and reloads. A car tap
     * with source 1 opens the supplier scheme with the model detail id; other cars open the detail
     * screen, with a shared-element transition on the car image from API 21.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (baseQuickAdapter instanceof ConditionAdapter) {
            // Position i maps directly into conditions because ConditionAdapter was built on the
            // same list.
            ConditionBean bean = conditions.get(i);
            conditions.remove(bean);
            refreshConditions();
            clearFilterField(bean.getType());
            mPresenter.loadCars(true, filter);
        }

        if (baseQuickAdapter instanceof VehicleAdapter2) {
            VehicleBean bean = carAdapter.getItem(i);
            if (bean.getSource() == 1) {
                SupplierSchemeActivity.startWithModel(getContext(), 119, bean.getModelDetlId(), bean.getTopPictureUrl());
            } else {
                View imageView = view.findViewById(R.id.iv_car);
                Intent intent = new Intent(getContext(), VehicleDetailActivity.class);
                intent.putExtra("cmId", String.valueOf(bean.getModelId()));
                intent.putExtra("carImageUrl", bean.getTopPictureUrl());
                if (Build.VERSION.SDK_INT >= 21) {
                    ActivityOptionsCompat options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    getActivity(),
                                    imageView,
                                    "car_image");
                    ArmsUtils.startActivity(intent, options.toBundle());
                } else {
                    ArmsUtils.startActivity(intent);
                }
            }

        }
    }

    /**
     * Maps a chip type to its filter fields: 1 brand, 5 province and city, 4 guide price, 3
     * monthly payment, 2 first payment, 7 series (set to -1 and ""). Type 6 clears nothing, so an
     * order type set by setData stays until resetFilter.
     */
    public void clearFilterField(int type) {
        switch (type) {
            case 1:
                filter.setBrandId(0);
                break;
            case 5:
                filter.setProvinceId(0);
                filter.setProvinceName(null);
                filter.setCityId(0);
                break;
            case 4:
                filter.setGuidePriceStart(0);
                filter.setGuidePriceEnd(0);
                break;
            case 3:
                filter.setMonthPayStart(0);
                filter.setMonthPayEnd(0);
                break;
            case 2:
                filter.setFirstPayStart(0);
                filter.setFirstPayEnd(0);
                break;
            case 7:
                filter.setSeriesId(-1);
                filter.setSeriesName("");
                break;
            case 6:
                break;
        }
    }

    /**
     * Pull-to-refresh reloads from the first page with the current filter.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadCars(true, filter);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadCars(false, filter);
    }


    /**
     * A brand id of -100 opens CustomizationVehicleActivity instead of filtering; any other brand
     * replaces the brand chip, sets brandId and reloads.
     */
    @Override
    public void onBrandSelect(CarInfo brandBean) {
        if (brandBean.getVehicleBrandId() == -100) {
            ArmsUtils.startActivity(new Intent(getActivity(), CustomizationVehicleActivity.class));
        } else {
            addCondition(new ConditionBean(1, brandBean.getName()));
            filter.setBrandId(brandBean.getVehicleBrandId());
            mPresenter.loadCars(true, filter);
        }

    }

    /**
     * Old price chips and ranges are always cleared first. Each confirmed item then adds a chip of
     * its own type, is recorded in priceConditions and applies its range. Example: a guide-price
     * item (type 4) and a monthly item (type 3) give two chips and both ranges, with the
     * first-payment range left at 0.
     */
    @Override
    public void onPriceConfirm(List<PriceBean> list) {
        if (!list.isEmpty()) {
            removePriceConditions();
            for (int i = 0; i < list.size(); i++) {
                PriceBean bean = list.get(i);
                ConditionBean conditionBean = new ConditionBean(bean.getType(), bean.getPriceText());
                addCondition(conditionBean);
                priceConditions.add(conditionBean);
                applyPriceFilter(bean);
            }
        } else {
            removePriceConditions();
        }
        mPresenter.loadCars(true, filter);
    }

    /**
     * Only types 4, 2 and 3 set ranges; an item of another type still gets a chip but leaves the
     * filter unchanged.
     */
    private void applyPriceFilter(PriceBean price) {
        switch (price.getType()) {
            case 4:
                filter.setGuidePriceStart(price.getBeginPrice());
                filter.setGuidePriceEnd(price.getEndPrice());
                break;
            case 2:
                filter.setFirstPayStart(price.getBeginPrice());
                filter.setFirstPayEnd(price.getEndPrice());
                break;
            case 3:
                filter.setMonthPayStart(price.getBeginPrice());
                filter.setMonthPayEnd(price.getEndPrice());
                break;
        }
    }

    /**
     * Resets all three price ranges and removes the remembered price chips, then redraws the row.
     */
    private void removePriceConditions() {
        clearFilterField(4);
        clearFilterField(2);
        clearFilterField(3);

        conditions.removeAll(priceConditions);
        refreshConditions();
    }

    /**
     * Replaces any district chip with the city name and stores province id, province name and city
     * id before reloading.
     */
    @Override
    public void onDistrictSelect(ProvinceBean provinceBean, ProvinceBean.CityBean cityBean) {
        addCondition(new ConditionBean(5, cityBean.getCityName()));
        applyDistrictFilter(provinceBean, cityBean);
        mPresenter.loadCars(true, filter);
    }

    private void applyDistrictFilter(ProvinceBean provinceBean, ProvinceBean.CityBean cityBean) {
        filter.setProvinceId(provinceBean.getProvinceId());
        filter.setProvinceName(provinceBean.getProvinceName());
        filter.setCityId(cityBean.getCityId());
    }

    /**
     * Redraws the list after a delete event; the adapter's data is not changed here.
     */
    @Subscriber
    public void onCarDelete(CarDeleteEvent e) {
        carAdapter.notifyDataSetChanged();
    }

    /**
     * Gives each item spacing on the left, right and bottom, and on top only for adapter position
     * 0. Example: with spacing 10, item 0 gets 10 on all sides and item 1 gets top 0.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing; // spacing in px

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * 用于处理itemView之间列间距
     */
    class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Offsets each item by column using the first visible child's width. Example: group
         * 1080px, item 500px, span 2: free space 80, decoration 80, remainSpace 40, so column 0
         * gets left 0 and column 1 gets left 40. With no visible child the item width counts as 0.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childPosition = parent.getChildAdapterPosition(view);
            // Column index from the adapter position, e.g. position 5 with 2 columns lands in
            // column 1.
            int column = childPosition % spanCount;

            View itemView = parent.getChildAt(0);
            int itemWidth = 0;
            if (itemView != null) {
                itemWidth = itemView.getMeasuredWidth();
            }
            int groupWidth = parent.getMeasuredWidth();

            b.a.b_2.c(" groupWidth " + groupWidth);
            int decoration = (groupWidth - spanCount * itemWidth) / (spanCount - 1);
            int remainSpace = (groupWidth - spanCount * itemWidth) / spanCount;

            b.a.b_2.c(" column " + column + " itemWidth " + itemWidth + " decoration " + decoration);

            float left = column * (decoration - remainSpace);
            float right = 0;


            b.a.b_2.c(" childPosition " + childPosition + " left " + left + " right " + right);
            outRect.set((int) left, 0, (int) right, 0);
        }
    }
}
