/*
 * Shows one vehicle model's detail page. It loads the model's detail and then its photo gallery
 * through VehicleApi, fills the header pager, price plan rows, tags, banner and section lists, and
 * keeps a VehicleBean snapshot that later screens receive. User scrolling drives the chrome:
 * onScrollChanged slides the title bar, bottom bar and back-to-top button in or out through lazily
 * built animators, shows the section tab strip once the page leaves the top, and highlights the
 * tab of the section under the top edge. Tab taps scroll to the section offsets cached by
 * measureSectionPositions, and the skipTabSelect and userTouched flags keep tab selection and
 * scroll tracking from re-triggering each other. The plan dialog's choice comes back through an
 * event-bus subscriber that redraws the plan rows and rewrites the snapshot, while the favourite,
 * share and analytics calls read fields cached when the detail arrived.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.entity.WatchBean;
import com.privilio.yza.easytotravel.mvp.model.event.PlanDialogEvent;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyNoticeAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyProcessFlowAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyServiceFlowAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarLightAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarTagAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.VehicleConfigAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ViewPagerAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.PurchasePlanDialog;
import com.privilio.yza.easytotravel.mvp.ui.loader.GlideImageLoader;
import com.privilio.yza.easytotravel.mvp.ui.widget.NoScrollLinearLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhuge.analysis.stat.ZhugeSDK;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the view callbacks b_, d_, a_, a and e_ defined near the end of the class; views are
 * bound in onCreate and the page content is built in initData.
 */
public class VehicleDetailActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {


    /**
     * Opens the page for one model id under the cmId extra, the key initData reads; it adds no
     * carImageUrl extra.
     */
    public static void start(Context context, String modelId) {
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra("cmId", modelId);
        ArmsUtils.startActivity(intent);
    }

    //进入动画
    public static void startWithTransition(Activity context, View view, String modelId) {
        // On API 21 and above the given view becomes the shared element of a scene transition;
        // older devices get a plain start with the same cmId extra and, as in start, no
        // carImageUrl extra.
        Intent intent = new Intent(context, VehicleDetailActivity.class);
        intent.putExtra("cmId", modelId);
        if (Build.VERSION.SDK_INT >= 21) {
            ArmsUtils.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context, view, "").toBundle());
        } else {
            ArmsUtils.startActivity(intent);
        }
    }


    /**
     * ButterKnife.bind in onCreate fills every field below from vehicle_layout; a required id
     * absent from that layout makes the bind throw.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title_first)
    TextView tvTitleFirst;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_car_tag)
    TextView tvCarTag;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_peroid)
    TextView tvPeroid;
    @BindView(R.id.tv_appointnum)
    TextView tvAppointnum;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.tv_meal)
    TextView tvMeal;
    @BindView(R.id.layout_newmeal)
    LinearLayout layoutNewmeal;
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.layout_deposit)
    LinearLayout layoutDeposit;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.periodtv)
    TextView periodtv;
    @BindView(R.id.lastpaytv)
    TextView lastpaytv;
    @BindView(R.id.guidetv)
    TextView guidetv;
    @BindView(R.id.tabLayout_ll)
    LinearLayout tabLayoutLl;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_divider)
    View toolbarDivider;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.rv_config)
    RecyclerView rvConfig;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_light)
    RecyclerView rvLight;
    @BindView(R.id.recyclerView_purchase)
    RecyclerView recyclerViewPurchase;
    @BindView(R.id.recyclerView_know)
    RecyclerView recyclerViewKnow;
    @BindView(R.id.recyclerView_server)
    RecyclerView recyclerViewServer;
    @BindView(R.id.content_ll)
    View contentLl;
    @BindView(R.id.appointment_bar)
    View appointmentBar;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.characteristics_ll)
    LinearLayout characteristics_ll;
    @BindView(R.id.purchase_process_ll)
    LinearLayout purchaseProcessLl;
    @BindView(R.id.purchase_notice_ll)
    LinearLayout purchaseNoticeLl;
    @BindView(R.id.vehicle_configuration_ll)
    LinearLayout vehicleConfigurationLl;
    @BindView(R.id.llt_tag)
    LinearLayout lltTag;
    @BindView(R.id.buylayout)
    LinearLayout buylayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_ll)
    View title_ll;
    @BindView(R.id.collectv)
    TextView tvCollect;
    @BindView(R.id.llt_service)
    LinearLayout lltService;
    @BindView(R.id.tv_right_one)
    TextView tvRightOne;
    @BindView(R.id.widget_tab_Layout)
    TabLayout widgetTabLayout;

    /**
     * Whether the model is currently a favourite; set from the detail response and flipped by each
     * successful toggleFavorite, always together with operationType.
     */
    private boolean favorite = false;

    public final static String TRANSITION_NAME = "ViewTransitionValues:id";

    /**
     * One request object reused for every favourite toggle; collect() overwrites all of its fields
     * before each send.
     */
    private Collect collectData = new Collect();


    private ViewPagerAdapter pagerAdapter;
    private DetailBean detailBean;//详情数据实体
    private CarTagAdapter tagAdapter;
    private CarLightAdapter lightAdapter;
    /**
     * Snapshot handed to WatchVehicleActivity and ConfirmOrderActivity as the bean extra; filled
     * in handleDetailResponse, with its pay, term and proId fields rewritten by getBuyPlanResult.
     */
    private VehicleBean vehicle = new VehicleBean();
    /**
     * Kept so getBuyPlanResult can dismiss the dialog; more() replaces it with a new dialog on
     * every tap.
     */
    private PurchasePlanDialog planDialog;
    /**
     * Selection state of the plan dialog under the keys tab, firstRate, term and remaining;
     * initData seeds it, more() hands it to each new dialog, and every PlanDialogEvent replaces it
     * with the map the event carries, so the next dialog starts from the last choice.
     */
    private HashMap<String, Integer> planPositionMap = new HashMap<>();

    /**
     * 0 while the model is a favourite and 1 while it is not; collect() copies it into the
     * request, so the value sent always follows the state currently shown.
     */
    private int operationType;
    private String modelId, carImageUrl;
    private int proId;
    private String brandName, modelName;
    private String guidePrice;//指导价
    private String monthPay;//月供
    private String firstPay;//首付
    private String firstPayText;
    private String monthPayText;
    private String lastPayText;
    /**
     * termValue and term both receive the detail response's term; termValue feeds the favourite
     * request and term the vehicle snapshot.
     */
    private int termValue;
    private int term;//分期数
    private VehicleConfigAdapter configAdapter;


    /**
     * Reads the model id and optional cover URL from the intent, turns on the share and compare
     * buttons in the toolbar, sizes the pager, hides the content and starts the detail request;
     * the tab strip stays hidden until the page has been scrolled.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //根据打开的时候携带的modelId来加载不同的详细信息
        modelId = getIntent().getStringExtra("cmId");
        // Only present when the launching intent supplies it, so pages opened through start or
        // startWithTransition have no cover image until the gallery arrives.
        carImageUrl = getIntent().getStringExtra("carImageUrl");
        tabLayoutLl.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.share);
        tvRightOne.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_compare_car);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvRightOne.setCompoundDrawables(drawable, null, null, null);
        initViews();
        // Stays hidden until animateContent(true) runs after a detail with a plan; a failed
        // response or a detail without a plan never reveals it.
        contentLl.setVisibility(View.GONE);
        loadVehicleDetail(modelId);
        fetchAuthResult(savedInstanceState);
        // Starting dialog state: tab and firstRate at 0, term and remaining at -1; these are what
        // more() passes on the first open.
        planPositionMap.put("tab", 0);
        planPositionMap.put("firstRate", 0);
        planPositionMap.put("term", -1);
        planPositionMap.put("remaining", -1);
        toolbarDivider.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private int tabLayoutHeight;
    private float buyLayoutY, vehicleConfigY, headY, characteristicsY, purchaseProcessY, purchaseNoticeY;
    private int scrollTopOnScreen;

    /**
     * Caches the scroll view's top on screen, each section's getY (its offset inside its parent)
     * and the tab strip's measured height. onScrollChanged refreshes these on every user scroll,
     * and the tab listener reads the cached Y values as scroll targets.
     */
    private void measureSectionPositions() {
        int[] scrollViewLocation = new int[2];
        scrollView.getLocationOnScreen(scrollViewLocation);
        scrollTopOnScreen = scrollViewLocation[1];
        buyLayoutY = buylayout.getY();
        vehicleConfigY = vehicleConfigurationLl.getY();
        headY = headRl.getY();
        characteristicsY = characteristics_ll.getY();
        purchaseProcessY = purchaseProcessLl.getY();
        purchaseNoticeY = purchaseNoticeLl.getY();
        tabLayoutHeight = tabLayoutLl.getMeasuredHeight();
    }

    /**
     * True after a finger goes down on the scroll view and false again after a tab tap; while
     * false, scroll changes, including the smoothScrollTo that a tab tap starts, skip
     * onScrollChanged, so programmatic scrolling neither moves the bars nor re-highlights tabs.
     */
    private boolean userTouched;

    /**
     * Wires the scroll listeners and rebuilds the six tabs; removeAllTabs and
     * clearOnTabSelectedListeners run first, so a second call replaces tabs and the selection
     * listener instead of duplicating them.
     */
    private void setupTabLayout() {

        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userTouched = true;
                }
                // Returning false leaves the event to the scroll view, so recording the touch
                // never blocks scrolling.
                return false;
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (userTouched) {
                    onScrollChanged(scrollY, oldScrollY);
                }
            }
        });
        widgetTabLayout.removeAllTabs();
        // Each title gets a custom view so setTabSelected can toggle bold on its tab_title text;
        // tab 0 starts bold in the main text colour, matching the page's initial top position.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
            TabLayout.Tab tab = widgetTabLayout.newTab();
            tab.setText(tabTitles[i]);
            View view = LayoutInflater.from(this).inflate(R.layout.vehicle_tab_layout, null);
            TextView tvName = (TextView) view.findViewById(R.id.tab_title);
            tvName.setText(tabTitles[i]);
            // getDimensionPixelOffset already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_14) );
            if (i == 0) {
                tvName.getPaint().setFakeBoldText(true);
                tvName.setTextColor(ContextCompat.getColor(this, R.color.text_main));
            }
            tab.setCustomView(view);
            // A touch on any tab clears skipTabSelect so a real tap is never swallowed; the flag
            // can stay set after a scroll-driven select() lands on the tab that is already
            // selected, because TabLayout then reports a reselect and onTabSelected never runs to
            // clear it.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    skipTabSelect = false;
                    return false;
                }
            });
            widgetTabLayout.addTab(tab);
        }
        widgetTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        widgetTabLayout.clearOnTabSelectedListeners();
        widgetTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scroll tracking sets this flag through setTabSelected; consuming it here keeps a
                // highlight change from scrolling the page to that section's start.
                if (skipTabSelect) {
                    skipTabSelect = false;
                    return;
                }
                int tabIndex = tab.getPosition();
                // Clearing userTouched stops the smoothScrollTo below from feeding
                // onScrollChanged, which would otherwise switch the highlight through the sections
                // passed on the way.
                userTouched = false;
                b.a.b_2.c("onTabSelect " + tabIndex);
                switch (tabIndex) {
                    case 0:
                        scrollView.smoothScrollTo(0, 0);
                        break;
                    case TAB_BUY:
                        // Each target subtracts the strip height so the section lands just below
                        // the strip; for example a section at y 1200 with a 120 px strip scrolls
                        // to 1080. The Y values are those cached by the last user scroll.
                        scrollView.smoothScrollTo(0, (int) buyLayoutY - tabLayoutHeight);
                        break;
                    case TAB_CONFIG:
                        scrollView.smoothScrollTo(0, (int) vehicleConfigY - tabLayoutHeight);
                        break;
                    case TAB_FEATURES:
                        scrollView.smoothScrollTo(0, (int) characteristicsY - tabLayoutHeight);
                        break;
                    case TAB_PROCESS:
                        scrollView.smoothScrollTo(0, (int) purchaseProcessY - tabLayoutHeight);
                        break;
                    case TAB_NOTICE:
                        scrollView.smoothScrollTo(0, (int) purchaseNoticeY - tabLayoutHeight);
                        break;
                }
                // Passing false keeps skipTabSelect false, so the select() inside setTabSelected
                // on this already-selected tab cannot swallow the next tap.
                setTabSelected(tabIndex, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private boolean tabLayoutHidden = false;
    /**
     * titleVisible records whether showTitleBar or hideTitleBar ran last, and scrolledDown the
     * direction of the last large scroll step; together they make each change of direction start
     * exactly one bar animation.
     */
    private boolean titleVisible = true;
    private boolean scrolledDown = false;


    /**
     * Runs only for user-driven scrolling. It re-measures the sections, moves the bars on large
     * steps, shows or hides the tab strip near the top and then highlights the tab of the section
     * at the top edge.
     */
    private void onScrollChanged(int scrollY, int oldY) {
        measureSectionPositions();
        int currentScroll = scrollY;
        int changeY = currentScroll - oldY;
        // Only steps larger than 15 dp, converted to pixels, count; smaller steps leave the bars
        // and scrolledDown untouched. The first large downward step hides the bars, and later
        // downward steps do nothing until a large upward step shows them again.
        if (Math.abs(changeY) > ArmsUtils.dip2px(this, 15f)) {
            if (changeY > 0) {
                if (!scrolledDown && titleVisible) hideTitleBar();
                scrolledDown = true;
            } else {
                if (scrolledDown && !titleVisible) {
                    toolbar.setVisibility(View.VISIBLE);
                    showTitleBar();
                }
                scrolledDown = false;
            }
        }
            // The strip slides in once scrollY passes 5 dp and slides out at or below it; testing
            // the current visibility first means each animation starts only on the transition, not
            // on every scroll event.
            if (tabLayoutLl.getVisibility() == View.GONE || tabLayoutLl.getVisibility() == View.INVISIBLE) {
                if (scrollY > ArmsUtils.dip2px(this, 5f)) {
                    // 动画的产生
                    Animation enterAnim = AnimationUtils.loadAnimation(this, R.anim.enter_anim);
                    // 开始这个动画
                    tabLayoutLl.startAnimation(enterAnim);
                    tabLayoutLl.setVisibility(View.VISIBLE);
                }

            } else if (tabLayoutLl.getVisibility() == View.VISIBLE) {
                if (scrollY <= ArmsUtils.dip2px(this, 5f)) {
                    Animation outAnim = AnimationUtils.loadAnimation(this, R.anim.out_anim);
                    tabLayoutLl.startAnimation(outAnim);//tab栏退出动画
                    tabLayoutLl.setVisibility(View.GONE);
                }
            }

        // Screen locations are read fresh on each call because they move with the scroll, unlike
        // the getY offsets cached in measureSectionPositions.
        int[] buylayoutLoc = new int[2];
        buylayout.getLocationOnScreen(buylayoutLoc);
        int[] vehicleConfigurationLoc = new int[2];
        vehicleConfigurationLl.getLocationOnScreen(vehicleConfigurationLoc);
        int[] characteristics_ll_Loc = new int[2];
        characteristics_ll.getLocationOnScreen(characteristics_ll_Loc);
        int[] purchaseProcessLl_Loc = new int[2];
        purchaseProcessLl.getLocationOnScreen(purchaseProcessLl_Loc);
        int[] purchaseNoticeLl_Loc = new int[2];
        purchaseNoticeLl.getLocationOnScreen(purchaseNoticeLl_Loc);
        int[] lltService_Loc = new int[2];
        lltService.getLocationOnScreen(lltService_Loc);
        // Each value is a section's top on screen relative to the scroll view's top; the buy
        // section is compared as is, the later ones after adding the strip height. Example: scroll
        // view top 200, strip 120 and configuration top at 60 on screen give 60 - 200 + 120 = -20,
        // which counts as reached.
        int buyLayoutHeight = buylayoutLoc[1] - scrollTopOnScreen;
        int vehicleConfigurationHeight = vehicleConfigurationLoc[1] - scrollTopOnScreen + tabLayoutHeight;
        int characteristics_ll_Height = characteristics_ll_Loc[1] - scrollTopOnScreen + tabLayoutHeight;
        int purchaseProcessHeight = purchaseProcessLl_Loc[1] - scrollTopOnScreen + tabLayoutHeight;
        int purchaseNoticeHeight = purchaseNoticeLl_Loc[1] - scrollTopOnScreen + tabLayoutHeight;
        // Checks run in order and the first match wins; scrollY at or below 0 always selects the
        // top tab. A section wins when its value is at most 0 and its absolute value is below the
        // compared measured height, for example a buy value of -50 with a height of 400. When
        // nothing matches, the highlight stays as it was.
        if (scrollY <= 0) {
            switchTabView(TAB_TOP);
        } else if (buyLayoutHeight <= 0 && Math.abs(buyLayoutHeight) < buylayout.getMeasuredHeight()) {
            switchTabView(TAB_BUY);
        } else if (vehicleConfigurationHeight <= 0 && Math.abs(vehicleConfigurationHeight) < vehicleConfigurationLl.getMeasuredHeight()) {
            switchTabView(TAB_CONFIG);
        } else if (characteristics_ll_Height <= 0 && Math.abs(characteristics_ll_Height) < vehicleConfigurationLl.getMeasuredHeight()) {
            switchTabView(TAB_FEATURES);
        } else if (purchaseProcessHeight <= 0 && Math.abs(purchaseProcessHeight) < vehicleConfigurationLl.getMeasuredHeight()) {
            switchTabView(TAB_PROCESS);
        } else if (purchaseNoticeHeight <= 0 && Math.abs(purchaseNoticeHeight) < purchaseNoticeLl.getMeasuredHeight()) {
            switchTabView(TAB_NOTICE);
        }
    }

    /**
     * Created on the first showTitleBar or hideTitleBar call and reused afterwards; from and to
     * values are captured at creation, so later runs move the views between the same two absolute
     * positions.
     */
    private ObjectAnimator titleShowAnimator;
    private ObjectAnimator titleHideAnimator;

    private ObjectAnimator topHideAnimator, topShowAnimator;
    private ObjectAnimator bottomHideAnimator, bottomShowAnimator;

    /**
     * Slides title_ll down by the toolbar's measured height, the bottom bar up by its own height
     * and ivTop right by its width plus 45 dp, all at once; for example with a 150 px toolbar and
     * title_ll starting at translation 0, the title ends at 150.
     */
    private void showTitleBar() {
        if (titleShowAnimator == null) {
            titleShowAnimator = ObjectAnimator.ofFloat(title_ll,
                    "translationY",
                    title_ll.getTranslationY(),
                    title_ll.getTranslationY() + toolbar.getMeasuredHeight());
            titleShowAnimator.setDuration(300);

            bottomShowAnimator = ObjectAnimator.ofFloat(bottomBar,
                    "translationY",
                    bottomBar.getTranslationY(),
                    bottomBar.getTranslationY() - bottomBar.getMeasuredHeight());
            bottomShowAnimator.setDuration(200);

            topShowAnimator = ObjectAnimator.ofFloat(ivTop,
                    "translationX",
                    ivTop.getTranslationX(),
                    ivTop.getTranslationX() + ivTop.getMeasuredWidth() + ArmsUtils.dip2px(this, 45f));
            topShowAnimator.setDuration(200);
        }
        // Returns early while any show animator is still running, leaving titleVisible unchanged.
        if (titleShowAnimator.isRunning() || bottomShowAnimator.isRunning() || topShowAnimator.isRunning())
            return;
        // Separate play() calls start the three animators together; the title slide takes 300 ms,
        // the other two 200 ms.
        AnimatorSet set = new AnimatorSet();
        set.play(titleShowAnimator);
        set.play(bottomShowAnimator);
        set.play(topShowAnimator);
        set.start();
        // The listener is added after start(), which still receives the end because the animation
        // ends on a later frame; at the end it requests a layout of title_ll's parent and redraws
        // the title.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                ((View) title_ll.getParent()).requestLayout();
                title_ll.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // ivTop stays visible in both directions; hiding only translates it left by its width plus
        // 45 dp.
        ivTop.setVisibility(View.VISIBLE);
        titleVisible = true;
    }

    /**
     * Mirror of showTitleBar: title_ll up by the toolbar height, the bottom bar down by its height
     * and ivTop left by its width plus 45 dp. onDestroy also calls it, so the end listener checks
     * isFinishing and isDestroyed before touching views.
     */
    private void hideTitleBar() {
        if (titleHideAnimator == null) {
            titleHideAnimator = ObjectAnimator.ofFloat(title_ll,
                    "translationY",
                    title_ll.getTranslationY(),
                    title_ll.getTranslationY() - toolbar.getMeasuredHeight());
            titleHideAnimator.setDuration(300);

            bottomHideAnimator = ObjectAnimator.ofFloat(bottomBar,
                    "translationY",
                    bottomBar.getTranslationY(),
                    bottomBar.getTranslationY() + bottomBar.getMeasuredHeight());
            bottomHideAnimator.setDuration(200);

            topHideAnimator = ObjectAnimator.ofFloat(ivTop,
                    "translationX",
                    ivTop.getTranslationX(),
                    ivTop.getTranslationX() - ivTop.getMeasuredWidth() - ArmsUtils.dip2px(this, 45f));
            topHideAnimator.setDuration(200);
            bottomHideAnimator.setDuration(200);
        }
        if (titleHideAnimator.isRunning() || bottomHideAnimator.isRunning() || topHideAnimator.isRunning())
            return;
        AnimatorSet set = new AnimatorSet();
        set.play(titleHideAnimator);
        set.play(bottomHideAnimator);
        set.play(topHideAnimator);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ((View) title_ll.getParent()).requestLayout();
                title_ll.invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        ivTop.setVisibility(View.VISIBLE);
        titleVisible = false;
    }

    /**
     * Set by setTabSelected; true means the next onTabSelected comes from scroll tracking and must
     * not scroll, false means it comes from a tap.
     */
    private boolean skipTabSelect;

    /**
     * Maps a section code to its tab index and selects it with skipTabSelect set; TAB_TOP (6) has
     * no tab of its own and maps to tab 0, the other codes map to the same index.
     */
    private void switchTabView(int position) {
        b.a.b_2.c("switchTabView " + position);
        switch (position) {
            case TAB_TOP:
                setTabSelected(0, true);
                break;
            case TAB_BUY:
                setTabSelected(TAB_BUY, true);
                break;
            case TAB_CONFIG:
                setTabSelected(TAB_CONFIG, true);
                break;
            case TAB_FEATURES:
                setTabSelected(TAB_FEATURES, true);
                break;
            case TAB_PROCESS:
                setTabSelected(TAB_PROCESS, true);
                break;
            case TAB_NOTICE:
                setTabSelected(TAB_NOTICE, true);
                break;

        }
    }

    /**
     * Sets skipTabSelect before calling select(), because select() calls onTabSelected
     * synchronously and the listener must already see the new value; it bolds the chosen tab's
     * title and unbolds the others.
     */
    private void setTabSelected(int tabIndex, boolean skipTabSelect) {
        b.a.b_2.c("setTabSelected index " + tabIndex + " justSelectStyle " + skipTabSelect);
        this.skipTabSelect = skipTabSelect;
        for (int i = 0; i < widgetTabLayout.getTabCount(); i++) {
            TabLayout.Tab customTab = widgetTabLayout.getTabAt(i);
            TextView tvName = (TextView) customTab.getCustomView().findViewById(R.id.tab_title);
            TextPaint tp = tvName.getPaint();
            if (tabIndex == i) {
                tp.setFakeBoldText(true);
                tvName.setTextColor(ContextCompat.getColor(this, R.color.text_main));
                customTab.select();
            } else {
                tp.setFakeBoldText(false);
            }
            // setFakeBoldText changes the paint directly, so the view must be invalidated to
            // redraw with it.
            tvName.invalidate();
        }
    }

    /**
     * Scrolls to the top; if userTouched is still set from an earlier touch, the resulting scroll
     * changes run onScrollChanged, which can show the bars and select tab 0 on the way up.
     */
    @OnClick(R.id.iv_top)
    public void top() {
        scrollView.smoothScrollTo(0, 0);
    }


    /**
     * Values 1 to 5 serve both as section codes for switchTabView and as tab positions; TAB_TOP is
     * a code only, for the top of the page.
     */
    private static final int TAB_BUY = 1;
    private static final int TAB_CONFIG = 2;
    private static final int TAB_FEATURES = 3;
    private static final int TAB_PROCESS = 4;
    private static final int TAB_NOTICE = 5;
    private static final int TAB_TOP = 6;

    /**
     * One title per tab, six in all, matching tab positions 0 to 5.
     */
    private String[] tabTitles = {"", "", "", "", "", ""};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int viewPagerHeight;

    /**
     * Sizes the pager to the screen width minus its start and end margins at a 750:450 ratio; for
     * example a 1080 px screen with 30 px margins gives 1020 by 612. A passed cover URL is shown
     * at once, before any network result.
     */
    private void initViews() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewpager.getLayoutParams();
        int leftMargin = layoutParams.getMarginStart();
        int rightMargin = layoutParams.getMarginEnd();
        int imageWidth = getResources().getDisplayMetrics().widthPixels - leftMargin - rightMargin;
        int imageHeight = (int) ((float) imageWidth * 450 / 750);
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        viewPagerHeight = imageHeight;
        viewpager.setLayoutParams(layoutParams);
        viewpager.getParent().requestLayout();

        if (carImageUrl != null) {
            imageUrls.add(carImageUrl);
            refreshPagerImages();
        }

        // Nested scrolling is turned off on the inner lists so the outer NestedScrollView handles
        // the scrolling.
        rvLight.setLayoutManager(new LinearLayoutManager(this));
        lightAdapter = new CarLightAdapter(new ArrayList<>());
        rvLight.setAdapter(lightAdapter);
        rvLight.setNestedScrollingEnabled(false);

        rvConfig.setLayoutManager(new LinearLayoutManager(this));
        configAdapter = new VehicleConfigAdapter(new ArrayList<>());
        // Dividers use the height_0_5 dimension as thickness and height_10 as the inset on both
        // sides.
        rvConfig.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .marginResId(R.dimen.height_10)
                .sizeResId(R.dimen.height_0_5)
                .build());
        rvConfig.setAdapter(configAdapter);
        rvConfig.setNestedScrollingEnabled(false);
    }

    /**
     * Forwards the bundle to UMShareAPI so fetchAuthResult can hand it back through
     * fetchAuthResultWithBundle after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Passes the restored bundle to UMShareAPI; all four callbacks are empty, so no outcome
     * changes this page.
     */
    private void fetchAuthResult(Bundle savedInstanceState) {
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Shared by the share board and by every per-platform share; success and cancel show a short
     * toast, and an error shows the platform name and logs the throwable's message under the tag
     * throw.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(VehicleDetailActivity.this, "", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(VehicleDetailActivity.this, platform + "", Toast.LENGTH_SHORT).show();
            if (t != null) {
                // String.valueOf turns a null message into the text null, since Log.d throws on a
                // null message.
                Log.d("throw", String.valueOf(t.getMessage()));
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(VehicleDetailActivity.this, "", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds web share content from the detail and opens a board listing four platforms. Nothing
     * happens before the detail has loaded or when it has no share URL; the thumbnail falls back
     * to the launcher icon, and title and description are set only when present.
     */
    private void doShare() {
        if (detailBean == null) {
            return;
        }
        UMImage image;
        UMWeb shareWeb;
        if (detailBean.getShareImageUrl() != null) {
            image = new UMImage(this, HostConfig.getInstance().getSpaceBaseUrl() + detailBean.getShareImageUrl());
        } else {
            image = new UMImage(this, R.mipmap.ic_launcher);
        }
        if (detailBean.getShareUrl() != null) {
            shareWeb = new UMWeb(detailBean.getShareUrl());
        } else {
            return;
        }
        if (detailBean.getSharetitle() != null) {
            shareWeb.setTitle(detailBean.getSharetitle());//标题
        }
        shareWeb.setThumb(image);
        if (detailBean.getShareContent() != null) {
            shareWeb.setDescription(detailBean.getShareContent());//描述
        }

        // Tapping a platform on the board starts a separate ShareAction for just that platform
        // with the same media and shareListener, then records an analytics event with the model
        // name and share type.
        new ShareAction(this).withMedia(shareWeb).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform config, SHARE_MEDIA platform) {
                String shareType = "";
                if (platform == SHARE_MEDIA.QQ) {
                    new ShareAction(VehicleDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.QQ)//QQ
                            .withMedia(shareWeb)
                            .setCallback(shareListener)
                            .share();
                    shareType = "";
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    new ShareAction(VehicleDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//微信
                            .withMedia(shareWeb)
                            .setCallback(shareListener)
                            .share();
                    shareType = "";
                } else if (platform == SHARE_MEDIA.SINA) {
                    new ShareAction(VehicleDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.SINA)//微博
                            .withMedia(shareWeb)
                            .setCallback(shareListener)
                            .share();
                    shareType = "";
                } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    new ShareAction(VehicleDetailActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//微信朋友圈
                            .withMedia(shareWeb)
                            .setCallback(shareListener)
                            .share();
                    shareType = "";
                }
                // JSONObject.putOpt skips a null value instead of throwing, so a null model name
                // only drops that property.
                try {
                    JSONObject properties = new JSONObject();
                    properties.putOpt("", vehicle.getModelName());
                    properties.putOpt("", shareType);
                    ZhugeSDK.getInstance().track(VehicleDetailActivity.this, "", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).setCallback(shareListener).open();
    }

    /**
     * Records the model name and prices only once the detail has loaded, but opens
     * CarConfigActivity for the same cmId either way.
     */
    @OnClick(R.id.tv_all_config)
    public void allConfig() {
        if (detailBean != null) {
            try {
                JSONObject properties = new JSONObject();
                properties.put("", detailBean.getAppVehicleModelDetlVO().getModelName());
                properties.put("", detailBean.getAppProVO().getFirstPay());
                properties.put("", detailBean.getAppProVO().getMonthPay());
                ZhugeSDK.getInstance().track(this, "", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, CarConfigActivity.class);
        intent.putExtra("cmId", modelId);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Requests the detail for modelId through the Retrofit VehicleApi with the loading
     * transformer; errors go to the app's RxErrorHandler, and each response reaches
     * handleDetailResponse through onNext.
     */
    private void loadVehicleDetail(String modelId) {

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class)
                .getVehicleModelDetail(modelId)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<DetailBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<DetailBean> detailBeanBaseResponse) {
                        handleDetailResponse(detailBeanBaseResponse);
                    }

                    @SuppressLint("CheckResult")
                    public void handleDetailResponse(BaseResponse<DetailBean> detailBeanBaseResponse) {
                        // A non-success response only shows its message; a success without a plan
                        // object shows a notice and calls e_(), which finishes the activity.
                        if (detailBeanBaseResponse.isSuccess()) {
                            if (detailBeanBaseResponse.getData().getAppProVO() == null) {
                                ArmsUtils.makeText(VehicleDetailActivity.this, "暂无车辆信息！");
                                e_();
                            } else {
                                // detailBean stays null until this line, which is why doShare and
                                // allConfig check it first.
                                detailBean = detailBeanBaseResponse.getData();
                                try {
                                    JSONObject properties = new JSONObject();
                                    properties.put("", detailBean.getAppVehicleModelDetlVO().getModelName());
                                    properties.put("", detailBean.getAppProVO().getFirstPay());
                                    properties.put("", detailBean.getAppProVO().getMonthPay());
                                    ZhugeSDK.getInstance().track(VehicleDetailActivity.this, "", properties);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The gallery request is started here, so photos load only after a
                                // detail with a plan has arrived.
                                loadVehicleImages(modelId);

                                // ivTitle shows the cover passed by the launcher, joined to the
                                // space base URL, with the detail placeholder for loading,
                                // fallback and error.
                                ArmsUtils.obtainAppComponentFromContext(VehicleDetailActivity.this).imageLoader().loadImage(VehicleDetailActivity.this,
                                        ImageConfigImpl.builder()
                                                .isCrossFade(true)
                                                .fallback(R.drawable.ic_placeholder_detail)
                                                .errorPic(R.drawable.ic_placeholder_detail)
                                                .placeholder(R.drawable.ic_placeholder_detail)
                                                .url(HostConfig.getInstance().getSpaceBaseUrl() + carImageUrl)
                                                .cacheStrategy(0)
                                                .imageView(ivTitle)
                                                .build()
                                );

                                tvAppointnum.setText(detailBeanBaseResponse.getData().getApplyCount() + "");
                                // The page counter is set once here, as 1 over the attachment
                                // count.
                                tvPage.setText("1/" + detailBeanBaseResponse.getData().getAttachmentCount());
                                tvBrand.setText(detailBeanBaseResponse.getData().getAppVehicleModelDetlVO().getBrandName()
                                        + " " + detailBeanBaseResponse.getData().getAppVehicleModelDetlVO().getModelName());
                                guidetv.setText(detailBeanBaseResponse.getData().getAppProVO().getGuidancePrice() + "");
                                // Tags with typeId 2 go to the horizontal tag row, and any such
                                // tag makes that row visible; fromIterable without a scheduler
                                // runs synchronously, so bList is complete before the adapter is
                                // created.
                                List<DetailBean.AppTagVOSBean> bList = new ArrayList<>();
                                Observable.fromIterable(detailBean.getAppTagVOS())
                                        .filter(new Predicate<DetailBean.AppTagVOSBean>() {
                                            @Override
                                            public boolean test(DetailBean.AppTagVOSBean appTagVOSBean) throws Exception {
                                                return appTagVOSBean.getTypeId() == 2;
                                            }
                                        })
                                        .subscribe(new Consumer<DetailBean.AppTagVOSBean>() {
                                            @Override
                                            public void accept(DetailBean.AppTagVOSBean appTagVOSBean) throws Exception {
                                                lltTag.setVisibility(View.VISIBLE);
                                                bList.add(appTagVOSBean);
                                            }
                                        });
                                // The row uses a non-scrolling horizontal layout manager, so tags
                                // stay fixed inside the scrolling page.
                                NoScrollLinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(VehicleDetailActivity.this);
                                //设置横向滑动
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                //平滑滚动
                                linearLayoutManager.setSmoothScrollbarEnabled(false);
                                linearLayoutManager.setScrollEnabled(false);
                                rvTag.setLayoutManager(linearLayoutManager);
                                tagAdapter = new CarTagAdapter(bList);
                                rvTag.setAdapter(tagAdapter);
                                // Tags with typeId 1 set the single tvCarTag; when several exist,
                                // each overwrites the text and the last one stays.
                                Observable.fromIterable(detailBean.getAppTagVOS())
                                        .filter(new Predicate<DetailBean.AppTagVOSBean>() {
                                            @Override
                                            public boolean test(DetailBean.AppTagVOSBean appTagVOSBean) throws Exception {
                                                return appTagVOSBean.getTypeId() == 1;
                                            }
                                        })
                                        .subscribe(new Consumer<DetailBean.AppTagVOSBean>() {
                                            @Override
                                            public void accept(DetailBean.AppTagVOSBean appTagVOSBean) throws Exception {
                                                String tagContent;
                                                // Texts longer than three characters break after the
                                                // second; a four-character tag abcd shows ab on one
                                                // line and cd on the next, while a three-character
                                                // tag stays on one line.
                                                if (appTagVOSBean.getContent().length() > 3) {
                                                    tagContent = appTagVOSBean.getContent().substring(0, 2) + "\n" + appTagVOSBean.getContent().substring(2, appTagVOSBean.getContent().length());
                                                } else {
                                                    tagContent = appTagVOSBean.getContent();
                                                }

                                                tvCarTag.setText(tagContent);
                                                tvCarTag.setVisibility(View.VISIBLE);
                                            }
                                        });

                                // isShow of 1 fills the first-pay, month-pay and term texts; any
                                // other value hides the newmeal and balance rows, though the
                                // design-type branches below run afterwards and may show them
                                // again.
                                if (detailBeanBaseResponse.getData().getAppProVO().getIsShow() == 1) {
                                    tvPay.setText(detailBeanBaseResponse.getData().getAppProVO().getFirstPay() + "");
                                    tvMonth.setText(detailBeanBaseResponse.getData().getAppProVO().getMonthPay() + "");
                                    tvPeroid.setText(detailBeanBaseResponse.getData().getAppProVO().getTerm() + "");
                                    layoutNewmeal.setVisibility(View.GONE);
                                } else {
                                    layoutNewmeal.setVisibility(View.GONE);
                                    layoutBalance.setVisibility(View.GONE);
                                }
                                // The design type picks the plan rows: the first code hides
                                // newmeal and deposit and shows balance only for a non-zero last
                                // payment; the second shows only newmeal, with the period text in
                                // parentheses and a bold last payment; the third fills the pay
                                // texts and shows deposit plus balance for a non-zero last
                                // payment. Any other code leaves the rows as isShow set them.
                                if (detailBeanBaseResponse.getData().getAppProVO().getProDesignType().equals("05020001")) {
                                    layoutNewmeal.setVisibility(View.GONE);
                                    layoutDeposit.setVisibility(View.GONE);
                                    tvMeal.setText("");
                                    tvTitleFirst.setText("");
                                    vehicle.setFirstTitle("");
                                    if (detailBeanBaseResponse.getData().getAppProVO().getLastPay() != 0) {
                                        layoutBalance.setVisibility(View.VISIBLE);
                                        tvBalanceMoney.setText(detailBeanBaseResponse.getData().getAppProVO().getLastPay() + "");
                                    } else {
                                        layoutBalance.setVisibility(View.GONE);
                                    }
                                } else if (detailBeanBaseResponse.getData().getAppProVO().getProDesignType().equals("05020002")) {
                                    layoutBalance.setVisibility(View.GONE);
                                    layoutNewmeal.setVisibility(View.VISIBLE);
                                    layoutDeposit.setVisibility(View.GONE);
                                    String lastPayMonthTxts = detailBeanBaseResponse.getData().getAppProVO().getLastPayMonthTxts();
                                    String lastPay = "" + detailBeanBaseResponse.getData().getAppProVO().getLastPay();
                                    periodtv.setText("(" + lastPayMonthTxts + ")");
                                    SpannableStringBuilder ssb = new SpannableStringBuilder("" + lastPay + "");
                                    // The bold span runs from the first occurrence of the
                                    // last-payment text to the end of the builder.
                                    ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), ssb.toString().indexOf(lastPay), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    lastpaytv.setText(ssb);

                                    tvMeal.setText("");
                                    tvTitleFirst.setText("");
                                    vehicle.setFirstTitle("");
                                } else if (detailBeanBaseResponse.getData().getAppProVO().getProDesignType().equals("05020003")) {
                                    tvMeal.setText("");
                                    tvTitleFirst.setText("");
                                    vehicle.setFirstTitle("");
                                    tvPay.setText(detailBeanBaseResponse.getData().getAppProVO().getFirstPay() + "");
                                    tvMonth.setText(detailBeanBaseResponse.getData().getAppProVO().getMonthPay() + "");
                                    tvPeroid.setText(detailBeanBaseResponse.getData().getAppProVO().getTerm() + "");
                                    layoutBalance.setVisibility(View.GONE);
                                    layoutDeposit.setVisibility(View.VISIBLE);
                                    layoutNewmeal.setVisibility(View.GONE);
                                    if (detailBeanBaseResponse.getData().getAppProVO().getLastPay() != 0) {
                                        layoutBalance.setVisibility(View.VISIBLE);
                                        tvBalanceMoney.setText(detailBeanBaseResponse.getData().getAppProVO().getLastPay() + "");
                                    } else {
                                        layoutBalance.setVisibility(View.GONE);
                                    }
                                }
                                // These three fields feed the favourite request in collect();
                                // getBuyPlanResult declares locals with the same names, so a plan
                                // chosen in the dialog does not change them.
                                firstPay = detailBeanBaseResponse.getData().getAppProVO().getFirstPay();
                                monthPay = detailBeanBaseResponse.getData().getAppProVO().getMonthPay();
                                termValue = detailBeanBaseResponse.getData().getAppProVO().getTerm();

                                //banner
                                initBanner(detailBeanBaseResponse.getData().getAppAdvertVOS());
                                //车型配置
                                if (detailBeanBaseResponse.getData().getAppVehicleModelAttrVOS().size() != 0) {
                                    // Config and merit lists are replaced only when non-empty, so
                                    // an empty list leaves the adapters with the empty lists
                                    // created in initViews.
                                    configAdapter.setNewData(detailBeanBaseResponse.getData().getAppVehicleModelAttrVOS());
                                }
                                //营销亮点
                                if (detailBeanBaseResponse.getData().getAppVehicleMeritVOS().size() != 0) {
                                    lightAdapter.setNewData(detailBeanBaseResponse.getData().getAppVehicleMeritVOS());
                                }
                                //购车流程
                                if (detailBeanBaseResponse.getData().getBuyProcessFlowContentVO().getChildren().size() != 0) {
                                    // Process and notice lists are built only when they have
                                    // entries; the service section takes the children of its first
                                    // entry and hides itself when there is no entry.
                                    initPurchaseProcess(detailBeanBaseResponse.getData().getBuyProcessFlowContentVO().getChildren());
                                }
                                //购车须知
                                if (detailBeanBaseResponse.getData().getBuyNoticeFlowContentVO().getChildren().size() != 0) {
                                    initPurchaseNotice(detailBeanBaseResponse.getData().getBuyNoticeFlowContentVO().getChildren());
                                }
                                //服务流程
                                if (detailBeanBaseResponse.getData().getBuyServiceFlowContentVO().getChildren().size() != 0) {
                                    initServiceFlow(detailBeanBaseResponse.getData().getBuyServiceFlowContentVO().getChildren().get(0).getChildren());
                                } else {
                                    lltService.setVisibility(View.GONE);
                                }

                                //收藏
                                if (detailBeanBaseResponse.getData().isFavorite()) {
                                    // Syncs the icon, favorite and operationType with the server's
                                    // flag; toggleFavorite later flips the same three together.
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

                                // Cached copies for the vehicle snapshot; lastPayText turns the
                                // numeric last payment into text by concatenation.
                                proId = detailBeanBaseResponse.getData().getAppProVO().getProId();
                                brandName = detailBeanBaseResponse.getData().getAppVehicleModelDetlVO().getBrandName();
                                modelName = detailBeanBaseResponse.getData().getAppVehicleModelDetlVO().getModelName();
                                firstPayText = detailBeanBaseResponse.getData().getAppProVO().getFirstPay();
                                guidePrice = detailBeanBaseResponse.getData().getAppProVO().getGuidancePrice();
                                monthPayText = detailBeanBaseResponse.getData().getAppProVO().getMonthPay();
                                lastPayText = detailBeanBaseResponse.getData().getAppProVO().getLastPay() + "";
                                term = detailBeanBaseResponse.getData().getAppProVO().getTerm();

                                vehicle.setBrandName(brandName);
                                vehicle.setModelName(modelName);
                                vehicle.setFirstPay(firstPayText);
                                vehicle.setGuidePrice(guidePrice);
                                vehicle.setMonthPay(monthPayText);
                                vehicle.setTerm(term);
                                vehicle.setLastpay(lastPayText);
                                vehicle.setProId(proId);
                                // cmId holds the id this page was opened with, while modelId,
                                // seriesId and brandId come from the plan object of the response.
                                vehicle.setCmId(modelId);
                                vehicle.setBrandId(detailBeanBaseResponse.getData().getAppProVO().getBrandId());
                                vehicle.setAgreementUrl(detailBeanBaseResponse.getData().getAgreementUrl());
                                vehicle.setStatementUrl(detailBeanBaseResponse.getData().getStatementUrl());
                                vehicle.setTopPictureUrl(detailBeanBaseResponse.getData().getVehicleCoverPicUrl());
                                vehicle.setModelId(detailBeanBaseResponse.getData().getAppProVO().getModelId());
                                vehicle.setSeriesId(detailBeanBaseResponse.getData().getAppProVO().getSeriesId());
                                vehicle.setSeriesName(detailBeanBaseResponse.getData().getAppProVO().getSeriesName());
                                toolbarTitle.setText(vehicle.getBrandName());
                                // showTitleBar sizes its animators from measured views on its
                                // first call; posting it 500 ms later runs it after this handler
                                // returns, once the content has been revealed and laid out.
                                toolbarTitle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTitleBar();
                                    }
                                }, 500);
                                animateContent(true);
                                // Tabs and scroll listeners are built only here, so scroll
                                // tracking and the tab strip stay inactive until a detail with a
                                // plan has loaded.
                                setupTabLayout();
                            }
                        } else {
                            ArmsUtils.makeText(VehicleDetailActivity.this, detailBeanBaseResponse.getMsg());
                        }
                    }

                });

    }

    /**
     * Drives a 0-to-1 value animator over the content and the appointment bar. Entering (500 ms)
     * starts the content 250 dp lower and raises it while fading both in; leaving (300 ms) lowers
     * it by 250 dp while fading the content toward half opacity. Both base positions come from
     * contentLl's translationX; with that at 0 and 250 dp equal to 750 px, entering moves
     * translationY from 750 through 375 at the midpoint to 0.
     */
    private void animateContent(final boolean animateIn) {
        contentLl.setAlpha(0.5f);
        contentLl.setVisibility(View.VISIBLE);
        appointmentBar.setAlpha(0f);
        appointmentBar.setVisibility(View.VISIBLE);
        final float startY;
        final float offsetY = ArmsUtils.dip2px(this, 250f);
        ObjectAnimator y = new ObjectAnimator();
        y.setFloatValues(0f, 1f);
        if (animateIn) {
            startY = contentLl.getTranslationX() + offsetY;
            y.setDuration(500);
        } else {
            startY = contentLl.getTranslationX();
            y.setDuration(300);
        }
        y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // onDestroy runs this with animateIn false, so every frame first checks whether
                // the activity is finishing or destroyed and cancels instead of touching views.
                if (isFinishing() || isDestroyed()) {
                    y.cancel();
                    return;
                }
                Float value = (Float) animation.getAnimatedValue();
                if (animateIn) {
                    contentLl.setAlpha(0.5f + value);
                    appointmentBar.setAlpha(value);
                    contentLl.setTranslationY(startY - offsetY * value);
                } else {
                    contentLl.setAlpha(1f - 0.5f * value);
                    appointmentBar.setAlpha(-value);
                    contentLl.setTranslationY(startY + offsetY * value);
                }
            }
        });
        y.start();
    }

    /**
     * Requests the gallery for modelId and rebuilds imageUrls as the cover, when one was passed,
     * followed by each file URL in response order; a non-success response leaves the current
     * pages.
     */
    public void loadVehicleImages(String modelId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class)
                .getVehicleModelImages(modelId)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<WatchBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<List<WatchBean>> listBaseResponse) {
                        handleImagesResponse(listBaseResponse);
                    }

                    public void handleImagesResponse(BaseResponse<List<WatchBean>> listBaseResponse) {

                        if (listBaseResponse.isSuccess()) {
                            imageUrls.clear();
                            // With a cover, the pager is refreshed at once with that single page
                            // and again after 500 ms with the full list; without one, the full
                            // list is shown on the next main-loop pass.
                            if (carImageUrl != null) {
                                imageUrls.add(carImageUrl);
                                refreshPagerImages();
                            }
                            for (int k = 0; k < listBaseResponse.getData().size(); k++) {
                                imageUrls.add(listBaseResponse.getData().get(k).getFileUrl());
                            }
                            viewpager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshPagerImages();
                                }
                            }, carImageUrl != null ? 500 : 0);
                        }
                    }
                });

    }

    /**
     * 顶部图片
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Pages for the ViewPagerAdapter, rebuilt from imageUrls on every refreshPagerImages call.
     */
    private ArrayList<View> imageViews = new ArrayList<>();


    /**
     * Creates one clickable full-size ImageView per URL, loaded from the space base URL with the
     * detail placeholder and opening previewPictures on tap. The adapter is created on the first
     * call; later calls refill imageViews and notify that same adapter.
     */
    private void refreshPagerImages() {
        synchronized (this) {
            imageViews.clear();
            for (int i = 0; i < imageUrls.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setClickable(true);
                // Cross-fade is off for the first page when a cover was passed, since that page is
                // the cover already shown, and off for every page when no cover was passed.
                ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(
                        this, ImageConfigImpl.builder()
                                .isCrossFade(carImageUrl != null && i != 0)
                                .fallback(R.drawable.ic_placeholder_detail)
                                .errorPic(R.drawable.ic_placeholder_detail)
                                .placeholder(R.drawable.ic_placeholder_detail)
                                .url(HostConfig.getInstance().getSpaceBaseUrl() + imageUrls.get(i))
                                .cacheStrategy(0)
                                .imageView(imageView)
                                .build()
                );
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewPictures();
                    }
                });
                imageViews.add(imageView);
            }

            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            } else {
                pagerAdapter = new ViewPagerAdapter(imageViews);
                viewpager.setAdapter(pagerAdapter);
            }
        }
    }


    /**
     * Sends collectData as prepared by collect(); only a success response flips the icon, favorite
     * and operationType, so after a failure the state is unchanged and the next tap sends the same
     * operation.
     */
    public void toggleFavorite() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class)
                .favoriteOperation(collectData)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        handleFavoriteResponse(stringBaseResponse);
                    }

                    public void handleFavoriteResponse(BaseResponse<String> stringBaseResponse) {

                        if (stringBaseResponse.isSuccess()) {
                            if (favorite) {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                                tvCollect.setText("");
                                favorite = false;
                                operationType = 1;
                                ArmsUtils.makeText(VehicleDetailActivity.this, "");
                            } else {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_select));
                                tvCollect.setText("");
                                favorite = true;
                                operationType = 0;
                                ArmsUtils.makeText(VehicleDetailActivity.this, "");
                            }
                        }
                    }
                });

    }


    /**
     * Adds a white divider of the height_20 dimension between steps; each call adds one more
     * decoration, and handleDetailResponse calls it once.
     */
    private void initPurchaseProcess(List<DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX> bean) {
        recyclerViewPurchase.setLayoutManager(new LinearLayoutManager(this));
        BuyProcessFlowAdapter buyProcessFlowAdapter = new BuyProcessFlowAdapter(R.layout.purchase_adapter_layout, bean);
        recyclerViewPurchase.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.height_20)
                .colorResId(R.color.white)
                .build());
        recyclerViewPurchase.setAdapter(buyProcessFlowAdapter);
        recyclerViewPurchase.setNestedScrollingEnabled(false);
    }


    private void initPurchaseNotice(List<DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX> bean) {
        recyclerViewKnow.setLayoutManager(new LinearLayoutManager(this));
        BuyNoticeAdapter buyNoticeAdapter = new BuyNoticeAdapter(R.layout.know_adapter_layout, bean);
        recyclerViewKnow.setAdapter(buyNoticeAdapter);
        recyclerViewKnow.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the service steps, or hides the whole service section when the step list is empty.
     */
    private void initServiceFlow(List<DetailBean.BuyServiceFlowContentVOBean.ChildrenBeanXXXXX.ChildrenBeanXXXX> bean) {
        if (bean.size() > 0) {
            recyclerViewServer.setLayoutManager(new LinearLayoutManager(this));
            BuyServiceFlowAdapter buyServiceFlowAdapter = new BuyServiceFlowAdapter(R.layout.server_adapter_layout, bean);
            recyclerViewServer.setAdapter(buyServiceFlowAdapter);
            recyclerViewServer.setNestedScrollingEnabled(false);
        } else {
            lltService.setVisibility(View.GONE);
        }

    }


    /**
     * Hides the banner for a null or empty list. Otherwise it maps each advert to its full picture
     * URL, routes taps through onBannerClick with the same list, sizes the banner at 936:266 of
     * the available width and starts it with the Glide loader; a 1020 px width gives 1020 * 266 /
     * 936 = 289 px after truncation.
     */
    @SuppressLint("CheckResult")
    private void initBanner(List<DetailBean.AppAdvertVOSBean> data) {
        List<String> images = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // fromIterable and map run synchronously here, so images holds every URL before setImages,
        // and each position in images matches the same position in data.
        Observable.fromIterable(data).map(VehicleDetailActivity::advertImageUrl).subscribe(images::add);

        banner.setOnBannerListener(position -> onBannerClick(data, position));

        //设备自适应
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        int leftMargin = layoutParams.getMarginStart();
        int rightMargin = layoutParams.getMarginEnd();
        int imageWidth = getResources().getDisplayMetrics().widthPixels - leftMargin - rightMargin;
        int imageHeight = (int) ((float) imageWidth * 266 / 936);
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        banner.setLayoutParams(layoutParams);
        banner.getParent().requestLayout();
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
    }

    /**
     * Joins the space base URL with the advert's picture path.
     */
    private static String advertImageUrl(DetailBean.AppAdvertVOSBean item) throws Exception {
        return HostConfig.getInstance().getSpaceBaseUrl() + item.getPictureUrl();
    }

    /**
     * Content type 1 opens the advert URL in WebViewActivity unless it is empty; type 2 opens
     * another detail page for the advert's car model id on top of this one; other types do
     * nothing.
     */
    private void onBannerClick(List<DetailBean.AppAdvertVOSBean> data, int position) {
        DetailBean.AppAdvertVOSBean advertVOSBean = data.get(position);
        if (advertVOSBean.getContentType() == 1) {
            if (!TextUtils.isEmpty(advertVOSBean.getUrl())) {
                WebViewActivity.start(this, new H5Bean(false, advertVOSBean.getTitle(), "", advertVOSBean.getUrl(), ""));
            }
        } else if (advertVOSBean.getContentType() == 2) {
            Intent intent = new Intent(this, VehicleDetailActivity.class);
            intent.putExtra("cmId", advertVOSBean.getCarmodelId());
            ArmsUtils.startActivity(intent);
        }
    }

    /**
     * Logged-out users go to LoginActivity. Otherwise it records an analytics event and fills
     * collectData from the values cached by handleDetailResponse, including the stored user's
     * customer id and the current operationType, before toggleFavorite sends it.
     */
    @OnClick(R.id.collectv)
    void collect() {
        if (SessionHelper.isSessionActive()) {
            try {
                JSONObject properties = new JSONObject();
                properties.putOpt("", vehicle.getModelName());
                ZhugeSDK.getInstance().track(this, "", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            collectData.setCstmId(UserInfoDao.getUserInfo().getCstmId());
            collectData.setFirstPay(firstPay);
            collectData.setModelId(modelId);
            collectData.setMonthPay(monthPay);
            collectData.setOperationType(operationType);
            collectData.setTeam(termValue);
            collectData.setProId(proId);
            toggleFavorite();
        } else {
            ArmsUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * Needs an active session, otherwise opens login; the vehicle snapshot travels as the bean
     * extra, including any plan chosen in the dialog.
     */
    @OnClick(R.id.appointment)
    void appointment() {
        if (SessionHelper.isSessionActive()) {
            try {
                JSONObject properties = new JSONObject();
                properties.putOpt("", vehicle.getModelName());
                ZhugeSDK.getInstance().track(this, "", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, WatchVehicleActivity.class);
            intent.putExtra("bean", vehicle);
            startActivity(intent);
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * With an active session, an empty contract number on the detail leads to ConfirmOrderActivity
     * with the vehicle snapshot; a non-empty one only shows the one-order notice.
     */
    @OnClick(R.id.order)
    void order() {
        if (SessionHelper.isSessionActive()) {
            if (TextUtils.isEmpty(detailBean.getContractNo())) {
                try {
                    JSONObject properties = new JSONObject();
                    properties.putOpt("", vehicle.getModelName());
                    ZhugeSDK.getInstance().track(this, "", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("bean", vehicle);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.notice_only_one_order_tip), Toast.LENGTH_LONG).show();
            }

        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * 更多方案
     */
    @OnClick(R.id.morepayls)
    public void more() {
        // A new dialog is created on each tap with the current planPositionMap; the reference kept
        // in planDialog is what getBuyPlanResult dismisses.
        planDialog = PurchasePlanDialog.newInstance(modelId, planPositionMap);
        planDialog.show(getSupportFragmentManager(), "morePlan");
    }

    /**
     * 详情
     */
    @OnClick(R.id.planDetailLL)
    public void detail() {
        // Opens the plan description URL from the loaded detail in WebViewActivity.
        WebViewActivity.start(this, new H5Bean(false, "", "", detailBean.getProDescriptionUrl(), ""));
    }

    /**
     * 图片预览
     */
    public void previewPictures() {
        // Reached by tapping any pager image; records the model name and opens PictureActivity
        // with the model id and the model name as title.
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("", vehicle.getModelName());
            ZhugeSDK.getInstance().track(this, "", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, PictureActivity.class);
        intent.putExtra("", modelId);
        intent.putExtra("title", vehicle.getModelName());
        startActivity(intent);
    }

    /**
     * doShare runs only from the no-argument callback that checkPermissionAndShare passes along.
     */
    @OnClick(R.id.iv_right)
    void share() {
        checkPermissionAndShare();
    }

    /**
     * Records the model name, then opens the dialer with FLAG_ACTIVITY_NEW_TASK; ACTION_DIAL opens
     * the dialer without placing a call, so no call permission is needed.
     */
    @OnClick(R.id.tv_consultation)
    void call() {
        try {
            JSONObject properties = new JSONObject();
            properties.putOpt("", vehicle.getModelName());
            ZhugeSDK.getInstance().track(this, "", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Passes a callback, an RxPermissions bound to this activity, the app's error handler and
     * three permission names; of the callback's three methods only the no-argument one acts,
     * starting doShare, while the two list-taking ones are empty.
     */
    private void checkPermissionAndShare() {
        com.jess.arms.d.h.a(new com.jess.arms.d.h.a_2() {
            @Override
            public void a() {
                doShare();
            }

            @Override
            public void a(List<String> backRequestPermission) {

            }

            @Override
            public void b(List<String> backNeverAskAgain) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Every result is forwarded to UMShareAPI first, so the share library receives results from
     * the apps it opened.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }


    /**
     * Runs on the main thread for each PlanDialogEvent: it stores the returned dialog positions,
     * redraws the plan rows for the event's design type, writes the chosen plan into vehicle and
     * dismisses planDialog.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void getBuyPlanResult(PlanDialogEvent event) {
        planPositionMap = event.posMap;
        String lastPay = "";
        String firstPay = "";
        String monthPay = "";
        int term = 0;
        int proId = 0;
        // event.data is cast according to type: the first and third codes expect a
        // PlanInstallmentBean.ListTerm.ListRemaining, the second a PlanOneXBean.ListBean; a
        // payload of another class throws ClassCastException.
        if (event.type.equals("05020001")) {
            PlanInstallmentBean.ListTerm.ListRemaining remaining = (PlanInstallmentBean.ListTerm.ListRemaining) event.data;
            layoutNewmeal.setVisibility(View.GONE);
            layoutDeposit.setVisibility(View.GONE);
            tvMeal.setText("");
            tvTitleFirst.setText("");
            vehicle.setFirstTitle("");
            // Unlike the detail response, amounts here carry their unit suffix; an amount 3 with
            // unit text k reads 3k.
            tvPay.setText(remaining.getFirstPay() + remaining.getFirstPayUnit());
            tvMonth.setText(remaining.getMonthPay() + remaining.getMonthPayUnit());
            tvPeroid.setText(remaining.getTerm() + "");
            lastPay = String.valueOf(remaining.getLastPay());
            firstPay = String.valueOf(remaining.getFirstPay());
            monthPay = String.valueOf(remaining.getMonthPay());
            term = remaining.getTerm();
            proId = remaining.getProId();
            if (remaining.getLastPay() == 0) {
                layoutBalance.setVisibility(View.GONE);
            } else {
                layoutBalance.setVisibility(View.VISIBLE);
                tvBalanceMoney.setText(remaining.getLastPay() + remaining.getLastPayUnit());
            }
        } else if (event.type.equals("05020002")) {
            PlanOneXBean.ListBean remaining = (PlanOneXBean.ListBean) event.data;
            layoutBalance.setVisibility(View.GONE);
            layoutDeposit.setVisibility(View.GONE);
            layoutNewmeal.setVisibility(View.VISIBLE);
            // The second code shows the newmeal row with the last-payment month text and a bold
            // last payment, and hides balance and deposit.
            periodtv.setText(String.format("", remaining.getLastPayMonthTxt()));
            SpannableStringBuilder ssb = new SpannableStringBuilder("" + remaining.getLastPay() + "");
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), ssb.toString().indexOf("" + remaining.getLastPay()), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastpaytv.setText(ssb);

            tvMeal.setText("");
            tvTitleFirst.setText("");
            vehicle.setFirstTitle("");
            tvPay.setText(remaining.getFirstPay() + remaining.getFirstPayUnit());
            tvMonth.setText(remaining.getMonthPay() + remaining.getMonthPayUnit());
            tvPeroid.setText(remaining.getTerm() + "");
            lastPay = String.valueOf(remaining.getLastPay());
            firstPay = String.valueOf(remaining.getFirstPay());
            monthPay = String.valueOf(remaining.getMonthPay());
            term = remaining.getTerm();
            proId = remaining.getProId();
        } else if (event.type.equals("05020003")) {
            // The third code shows deposit and hides newmeal, with balance shown only for a
            // non-zero last payment, the same layout the detail response uses for that code.
            PlanInstallmentBean.ListTerm.ListRemaining remaining = (PlanInstallmentBean.ListTerm.ListRemaining) event.data;
            tvMeal.setText("");
            tvTitleFirst.setText("");
            vehicle.setFirstTitle("");
            tvPay.setText(remaining.getFirstPay() + remaining.getFirstPayUnit());
            tvMonth.setText(remaining.getMonthPay() + remaining.getMonthPayUnit());
            tvPeroid.setText(remaining.getTerm() + "");
            if (remaining.getLastPay() == 0) {
                layoutBalance.setVisibility(View.GONE);
            } else {
                layoutBalance.setVisibility(View.VISIBLE);
                tvBalanceMoney.setText(remaining.getLastPay() + remaining.getLastPayUnit());
            }
            layoutDeposit.setVisibility(View.VISIBLE);
            layoutNewmeal.setVisibility(View.GONE);
            lastPay = String.valueOf(remaining.getLastPay());
            firstPay = String.valueOf(remaining.getFirstPay());
            monthPay = String.valueOf(remaining.getMonthPay());
            term = remaining.getTerm();
            proId = remaining.getProId();
        }
        // An event with none of the three codes leaves the locals at their initial values, and
        // those are still written into vehicle.
        vehicle.setLastpay(lastPay);
        vehicle.setFirstPay(firstPay);
        vehicle.setMonthPay(monthPay);
        vehicle.setTerm(term);
        vehicle.setProId(proId);
        // planDialog is the dialog last opened by more(); dismissing it closes the chooser once
        // its choice has been applied.
        planDialog.dismiss();
    }

    /**
     * 车型对比
     */
    @OnClick(R.id.compare)
    public void compare() {
        // Opens TypeCompareActivity with no extras.
        Intent intent1 = new Intent(this, TypeCompareActivity.class);
        startActivity(intent1);
    }


    /**
     * Shows the loading dialog again through LoadingDialogHelper.reshow.
     */
    @Override
    public void b_() {
        LoadingDialogHelper.reshow(this);
    }

    /**
     * Dismisses the loading dialog, makes the scroll view and bottom bar visible and fades the
     * scroll view in over 200 ms with the alpha_in animation; the listener's callbacks are empty.
     */
    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
        scrollView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        loadAnimation.setDuration(200);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scrollView.startAnimation(loadAnimation);

    }

    /**
     * Rejects a null message through Preconditions before showing it as a snackbar.
     */
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Rejects a null intent, then starts it through ArmsUtils.
     */
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Finishes the activity; handleDetailResponse calls it when the detail has no plan.
     */
    @Override
    public void e_() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Starts the content exit animation and the title-bar hide before super.onDestroy; both check
     * isFinishing or isDestroyed in their callbacks before touching views.
     */
    @Override
    protected void onDestroy() {
        animateContent(false);
        hideTitleBar();
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.vehicle_layout;
    }


}
