/*
 * Shows the detail page of one customized vehicle model, identified by the model id in the
 * launching intent. initData sizes the 4:3 header image, fetches the detail through VehicleApi and
 * fills the header, tags, price, purchase-process and notice lists, plus a VehicleBean that later
 * screens receive. A NestedScrollView drives the rest of the UI. A touch-down sets userScrolling,
 * and each later scroll event slides the title bar, bottom bar and top button in or out, fades the
 * tab strip and highlights the tab of the section on screen. Tapping a tab clears userScrolling
 * and smooth-scrolls to offsets cached by recordScrollPositions. Favourite, booking and ordering
 * first require an active session, and sharing runs after a permission request.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.CustomizationVehicleDetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyNoticeAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyProcessFlowAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BuyServiceFlowAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarLightAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarTagAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.VehicleConfigAdapter;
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
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleDetailCustomizationActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {
    /**
     * Stays null until a successful detail response arrives. The share board and the config
     * tracking check it for null before using it.
     */
    private DetailBean detail;
    /**
     * Kept in step with operationType: favourite true pairs with operationType 0, and false pairs
     * with 1. Both are set from the server in loadVehicleDetail and toggled together in
     * requestCollect.
     */
    private boolean favourite = false;
    private int operationType;

    @BindView(R.id.purchase_process_ll)
    LinearLayout purchaseProcessLl;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.buylayout)
    LinearLayout buylayout;
    @BindView(R.id.purchase_notice_ll)
    LinearLayout purchaseNoticeLl;

    @BindView(R.id.recyclerView_purchase)
    RecyclerView recyclerViewPurchase;
    @BindView(R.id.recyclerView_know)
    RecyclerView recyclerViewKnow;
    @BindView(R.id.recyclerView_server)
    RecyclerView recyclerViewServer;
    @BindView(R.id.guidetv)
    TextView guidetv;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.tv_appointnum)
    TextView tvAppointnum;

    @BindView(R.id.collectv)
    TextView tvCollect;

    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;

    @BindView(R.id.llt_service)
    LinearLayout lltService;

    @BindView(R.id.layout_deposit)
    LinearLayout layoutDeposit;

    @BindView(R.id.layout_newmeal)
    LinearLayout layoutNewmeal;

    private CarTagAdapter tagAdapter;

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    @BindView(R.id.llt_tag)
    LinearLayout lltTag;
    @BindView(R.id.tabLayout_ll)
    LinearLayout tabLayoutLl;

    @BindView(R.id.widget_tab_Layout)
    TabLayout widgetTabLayout;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.tv_car_tag)
    TextView tvCarTag;

    private VehicleConfigAdapter adapterMore;
    private CarLightAdapter adapter;
    @BindView(R.id.rv_config)
    RecyclerView rvConfig;

    @BindView(R.id.rv_light)
    RecyclerView rvLight;

    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.title_ll)
    View title_ll;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_meal)
    TextView tvMeal;

    @BindView(R.id.tv_right_one)
    TextView tvRightOne;

    @BindView(R.id.toolbar_divider)
    View toolbarDivider;

    /**
     * Bound by a raw id rather than an R constant. share() is bound to the same id, so tapping
     * this image opens the share flow.
     */
    @BindView(2131296737)
    ImageView ivRight;

    private String brandName;
    private String modelName;
    private String guidePrice;
    private String firstPay;
    private String monthPay;
    /**
     * Set in loadVehicleDetail to 10% of the guide price, formatted to two decimals, and copied
     * into vehicle as its first pay.
     */
    private String firstPayText;
    private String monthPayText;
    private int team;
    private String lastPay;
    private int term;
    private int proId;
    /**
     * One request object reused for every favourite call. collect() overwrites all its fields
     * before each send, so earlier values never leak into a new request.
     */
    private Collect collectRequest = new Collect();
    private String modelId;
    /**
     * Filled field by field when the detail loads. It is passed as the "bean" extra to the booking
     * and ordering screens, and its model name goes into the analytics events.
     */
    private VehicleBean vehicle = new VehicleBean();
    private PurchasePlanDialog morePlanFragment;
    /**
     * Starting filter values, set in initData. The same map object is handed to PurchasePlanDialog
     * each time more() runs.
     */
    private HashMap<String, Integer> filterParams = new HashMap<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private boolean flagM = false;

    /**
     * Created lazily on the first show or hide and then reused. Their from and to values are fixed
     * at creation from the translations at that moment, so every later run moves between the same
     * two positions.
     */
    private ObjectAnimator titleShowAnimator;
    private ObjectAnimator titleHideAnimator;
    private ObjectAnimator bottomShowAnimator;
    private ObjectAnimator ivTopShowAnimator;
    private ObjectAnimator ivTopHideAnimator;
    private ObjectAnimator bottomHideAnimator;
    /**
     * Set to true by setTabSelected when the scroll listener restyles a tab. The onTabSelected
     * callback fired by tab.select() then returns early instead of scrolling again. Touching a
     * tab's own view clears it so a real tap is handled.
     */
    private boolean justSelectTab;
    /**
     * Header image height in pixels, derived in loadVehicleDetail as three quarters of the
     * available width.
     */
    private int ivTitleHeight;

    /**
     * Cached by recordScrollPositions on each user scroll. scrollScreenY is the scroll view's top
     * on screen. The float fields are each section's Y inside its parent and serve as
     * smooth-scroll targets for the tabs.
     */
    private int scrollScreenY;
    private float buyLayoutY;
    private float headRlY;
    private float processY;
    private float noticeY;
    private int tabLayoutHeight;

    public static final String TRANSITION_NAME = "ViewTransitionValues:id";
    /**
     * One tab is built per entry. In onTabSelected, positions 0 to 3 scroll to the top, buy,
     * process and notice sections in that order.
     */
    private String[] tabTitles = new String[]{"", "", "", ""};

    /**
     * Section codes for switchTabView, which maps 6 to tab 0, 1 to tab 1, 4 to tab 2 and 5 to tab
     * 3. They are not tab indices themselves.
     */
    private static final int TAB_TOP = 6;
    private static final int TAB_BUY = 1;
    private static final int TAB_PROCESS = 4;
    private static final int TAB_NOTICE = 5;

    /**
     * titleVisible records which way the title bar last animated. scrolledDown records the
     * direction of the last scroll larger than the threshold. Together they let each bar animation
     * run once per change of direction.
     */
    private boolean titleVisible = true;
    private boolean scrolledDown = false;

    /**
     * Puts the model id under the same extra key that initData reads back.
     */
    public static void start(Context context, String modelId) {
        Intent intent = new Intent(context, VehicleDetailCustomizationActivity.class);
        intent.putExtra("", modelId);
        ArmsUtils.startActivity(intent);
    }

    /**
     * On Lollipop and later, starts with a shared-element scene transition from transitionView.
     * Older systems fall back to a plain start with the same extra.
     */
    public static void startWithTransition(Activity context, View transitionView, String modelId) {
        Intent intent = new Intent(context, VehicleDetailCustomizationActivity.class);
        intent.putExtra("", modelId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //启动共享动画
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                    context, transitionView, "");
            ArmsUtils.startActivity(intent, options.toBundle());
        } else {
            ArmsUtils.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity after the base class
        // has run its onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.customization_vehicle_layout;
    }

    /**
     * Order matters here: the model id must be read before the request, and the tab strip is built
     * before any scroll event can call setTabSelected.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        modelId = getIntent().getStringExtra("");
        initCustom();
        loadVehicleDetail(modelId);
        fetchAuthResult(savedInstanceState);
        setupListeners();
        // term and remaining start at -1, while tab and firstRate start at 0. PurchasePlanDialog
        // receives the map unchanged.
        filterParams.put("tab", 0);
        filterParams.put("firstRate", 0);
        filterParams.put("term", -1);
        filterParams.put("remaining", -1);
        toolbarDivider.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * getLocationOnScreen gives the absolute top of the scroll view, while getY gives each
     * section's offset inside its parent. Re-reading them on every user scroll keeps the tab
     * targets current after the lists fill in.
     */
    private void recordScrollPositions() {
        int[] lo = new int[2];
        scrollView.getLocationOnScreen(lo);
        scrollScreenY = lo[1];
        buyLayoutY = buylayout.getY();
        headRlY = headRl.getY();
        processY = purchaseProcessLl.getY();
        noticeY = purchaseNoticeLl.getY();
        tabLayoutHeight = tabLayoutLl.getMeasuredHeight();
    }

    private void setupListeners() {
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN sets the flag. Returning false leaves the event to the scroll
                // view so normal scrolling continues.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userScrolling = true;
                }
                return false;
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //!userScrolling 时忽略切换tab触发的滚动事件
                if (!userScrolling) return;
                recordScrollPositions();
                // dy is positive when the content moves up. Only steps larger than 15 dp,
                // converted by dip2px, toggle the bars; on a density-3 screen that is 45 px, so
                // small jitters are ignored.
                int dy = scrollY - oldScrollY;
                if (Math.abs(dy) > ArmsUtils.dip2px(VehicleDetailCustomizationActivity.this, 15)) {
                    if (dy > 0) {
                        // 向上滚动,只执行一次隐藏动画
                        if (!scrolledDown && titleVisible) {
                            hideTitleBar();
                        }
                        scrolledDown = true;
                    } else {
                        if (scrolledDown && !titleVisible) {
                            // Makes the toolbar visible again before the show animation slides the
                            // title back in.
                            toolbar.setVisibility(View.VISIBLE);
                            showTitleBar();
                        }
                        scrolledDown = false;
                    }
                }
                // The tab strip fades in once scrollY passes 5 dp and fades out again at or above
                // that point. Checking the current visibility first stops the animation from
                // replaying on every scroll event.
                if ((tabLayoutLl.getVisibility() == View.GONE || tabLayoutLl.getVisibility() == View.INVISIBLE) && scrollY > ArmsUtils.dip2px(VehicleDetailCustomizationActivity.this, 5)) {
                    Animation animation = AnimationUtils.loadAnimation(VehicleDetailCustomizationActivity.this, R.anim.enter_anim);
                    tabLayoutLl.startAnimation(animation);
                    tabLayoutLl.setVisibility(View.VISIBLE);
                } else if (tabLayoutLl.getVisibility() == View.VISIBLE && scrollY <= ArmsUtils.dip2px(VehicleDetailCustomizationActivity.this, 5)) {
                    Animation animation = AnimationUtils.loadAnimation(VehicleDetailCustomizationActivity.this, R.anim.out_anim);
                    tabLayoutLl.startAnimation(animation);
                    tabLayoutLl.setVisibility(View.GONE);
                }

                // Screen positions of the three tracked sections, and of the service block, taken
                // during this scroll event.
                int[] location1 = new int[2];
                buylayout.getLocationOnScreen(location1);

                int[] location = new int[2];
                purchaseProcessLl.getLocationOnScreen(location);

                int[] location2 = new int[2];
                purchaseNoticeLl.getLocationOnScreen(location2);

                int[] bottom = new int[2];
                lltService.getLocationOnScreen(bottom);

                // Section tops relative to the scroll view's top. proY and nowY add the tab strip
                // height, so those sections count as reached only once their top is a full strip
                // height above. With a 120 px strip and the process top 100 px above, proY is 20
                // and the tab does not switch yet.
                int purY = location1[1] - scrollScreenY;
                int proY = location[1] - scrollScreenY + tabLayoutHeight;
                int nowY = location2[1] - scrollScreenY + tabLayoutHeight;

                // Checks run in order and the first match wins. Between sections no branch
                // matches, so the highlighted tab stays as it was.
                if (scrollY <= 0) {
                    switchTabView(TAB_TOP);
                } else if (purY <= 0 && Math.abs(purY) < buylayout.getMeasuredHeight()) {
                    switchTabView(TAB_BUY);
                } else if (proY <= 0 && Math.abs(proY) < purchaseProcessLl.getMeasuredHeight()) {
                    switchTabView(TAB_PROCESS);
                } else if (nowY <= 0 && Math.abs(nowY) < purchaseNoticeLl.getMeasuredHeight()) {
                    switchTabView(TAB_NOTICE);
                }
            }
        });

        // Clears any tabs already in the layout before the four are added.
        widgetTabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
            TabLayout.Tab tab = widgetTabLayout.newTab();
            tab.setText(tabTitles[i]);
            //使用自定义布局
            View view = LayoutInflater.from(this).inflate(R.layout.vehicle_tab_layout, null);
            TextView textView = (TextView) view.findViewById(R.id.tab_title);
            textView.setText(tabTitles[i]);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelOffset(R.dimen.font_14));
            if (i == 0) {
                textView.getPaint().setFakeBoldText(true);
                textView.setTextColor(ContextCompat.getColor(this, R.color.text_main));
            }
            tab.setCustomView(view);
            // A touch on the tab view marks the following selection as a real tap, so
            // onTabSelected scrolls instead of returning early.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    justSelectTab = false;
                    return false;
                }
            });

            widgetTabLayout.addTab(tab);
        }

        widgetTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Removes earlier listeners so only this one reacts to selection.
        widgetTabLayout.clearOnTabSelectedListeners();
        widgetTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //控制tab点击时同时会触发tablayout滚动时的setTabSelected
                if (justSelectTab) {
                    justSelectTab = false;
                    return;
                }
                int position = tab.getPosition();
                // Clearing the flag makes the scroll listener ignore the smooth scroll that
                // follows, so it cannot re-highlight tabs mid-flight. The flag stays cleared until
                // the next touch-down.
                userScrolling = false;
                b.a.b_2.c("onTabSelect " + position);
                switch (position) {
                    case 0:
                        scrollView.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        // The targets subtract the tab strip height so the section's top lands
                        // just below the strip. With buyLayoutY 1500 and a 120 px strip, the view
                        // scrolls to 1380.
                        scrollView.smoothScrollTo(0, (int) buyLayoutY - tabLayoutHeight);
                        break;
                    case 2:
                        scrollView.smoothScrollTo(0, (int) processY - tabLayoutHeight);
                        break;
                    case 3:
                        scrollView.smoothScrollTo(0, (int) noticeY - tabLayoutHeight);
                        break;
                }
                // Restyles the tabs without setting justSelectTab. The tab is already selected
                // here, so its select() call does not re-enter onTabSelected.
                setTabSelected(position,false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Slides the title down by the toolbar height, the bottom bar up by its own height, and the
     * top button right by its width plus 45 dp. Each is a separate play() call in one set, so all
     * three start together. The first call comes from the post delayed after the detail loads, and
     * that call fixes the baseline positions.
     */
    private void showTitleBar() {
        if (titleShowAnimator == null) {
            titleShowAnimator = ObjectAnimator.ofFloat(title_ll, "translationY", title_ll.getTranslationY(), title_ll.getTranslationY() + toolbar.getMeasuredHeight());
            titleShowAnimator.setDuration(300);

            bottomHideAnimator = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getTranslationY(), bottomBar.getTranslationY() - bottomBar.getMeasuredHeight());
            bottomHideAnimator.setDuration(200);
            ivTopHideAnimator = ObjectAnimator.ofFloat(ivTop, "translationX", ivTop.getTranslationX(), ivTop.getTranslationX() + ivTop.getMeasuredWidth() + ArmsUtils.dip2px(this, 45));
            ivTopHideAnimator.setDuration(200);
        }
        // Any call that arrives while one of the three animators is still running is dropped, so
        // fast scrolling cannot stack animations.
        if (!titleShowAnimator.isRunning() && !bottomHideAnimator.isRunning() && !ivTopHideAnimator.isRunning()) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(titleShowAnimator);
            animatorSet.play(bottomHideAnimator);
            animatorSet.play(ivTopHideAnimator);
            animatorSet.start();
            // The listener is added after start() but before the animation ends, so it still
            // receives onAnimationEnd. There it asks the parent for a new layout pass to match the
            // moved title.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    title_ll.getParent().requestLayout();
                    title_ll.invalidate();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // titleVisible flips as soon as the animation starts, so scroll events during the 300
            // ms already see the new state.
            ivTop.setVisibility(View.VISIBLE);
            titleVisible = true;
        }
    }

    /**
     * Mirrors showTitleBar. The title moves up by the toolbar height, the bottom bar moves down by
     * its height, and the top button moves back left by its width plus 45 dp.
     */
    private void hideTitleBar() {
        if (titleHideAnimator == null) {
            titleHideAnimator = ObjectAnimator.ofFloat(title_ll, "translationY", title_ll.getTranslationY(), title_ll.getTranslationY() - toolbar.getMeasuredHeight());
            titleHideAnimator.setDuration(300);

            bottomShowAnimator = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getTranslationY(), bottomBar.getTranslationY() + bottomBar.getMeasuredHeight());
            bottomShowAnimator.setDuration(200);

            ivTopShowAnimator = ObjectAnimator.ofFloat(ivTop, "translationX", ivTop.getTranslationX(), ivTop.getTranslationX() - ivTop.getMeasuredWidth() - ArmsUtils.dip2px(this, 45));
            ivTopShowAnimator.setDuration(200);
            bottomShowAnimator.setDuration(200);
        }
        // Same guard as in showTitleBar: no new set starts while any hide-side animator is still
        // running.
        if (!titleHideAnimator.isRunning() && !bottomShowAnimator.isRunning() && !ivTopShowAnimator.isRunning()) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(titleHideAnimator);
            animatorSet.play(bottomShowAnimator);
            animatorSet.play(ivTopShowAnimator);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    title_ll.getParent().requestLayout();
                    title_ll.invalidate();

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            ivTop.setVisibility(View.VISIBLE);
            titleVisible = false;
        }
    }

    /**
     * True after a touch-down on the scroll view and false after a tab tap. While false, the
     * scroll listener returns at once. It starts false, so scroll events before the first touch
     * are ignored.
     */
    private boolean userScrolling;

    /**
     * Translates a section code into a tab index. For example, TAB_PROCESS (4) selects tab 2, and
     * codes outside the four constants do nothing. Passing true marks the call as a restyle only.
     */
    private void switchTabView(int index) {
        b.a.b_2.c("switchTabView " + index);
        switch (index) {
            case 1:
                setTabSelected(1,true);
                break;
            case 4:
                setTabSelected(2,true);
                break;
            case 5:
                setTabSelected(3,true);
                break;
            case 6:
                setTabSelected(0,true);
                break;
            default:
                break;
        }

    }

    /**
     * justSelectTab is stored before the loop because tab.select() can call onTabSelected
     * synchronously, and that callback must see the flag. The tab at index is bolded, coloured and
     * selected, and every other tab is unbolded. Each tab is expected to carry the custom view
     * built in setupListeners.
     */
    private void setTabSelected(int index, boolean justSelectStyle) {
        b.a.b_2.c("setTabSelected index " + index + " justSelectStyle " + justSelectStyle);
        justSelectTab = justSelectStyle;
        for (int i = 0; i < widgetTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = widgetTabLayout.getTabAt(i);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
            TextPaint tp = textView.getPaint();
            if (index == i) {
                tp.setFakeBoldText(true);
                textView.setTextColor(ContextCompat.getColor(VehicleDetailCustomizationActivity.this, R.color.text_main));
                tab.select();
            } else {
                tp.setFakeBoldText(false);
            }
            textView.invalidate();
        }
    }

    private void initCustom() {

    }

    @OnClick(2131296752)
    public void top() {
        // Scrolls back to the top in response to a click. userScrolling keeps whatever value it
        // had.
        scrollView.smoothScrollTo(0, 0);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share SDK save its state. fetchAuthResult later passes that state back in.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Hands the saved bundle to the share SDK so an authorization that was in progress when the
     * activity was recreated can finish. Every callback is empty, so the outcome is not used here.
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
     * Does nothing until the detail has loaded or when it has no share URL. The thumbnail falls
     * back to the launcher icon, and the title and description are set only when present. Choosing
     * one of the four listed platforms starts a share on that platform and then records an
     * analytics event.
     */
    private void showShareBoard() {
        if (detail == null) {
            return;
        }
        UMWeb web;
        UMImage image;
        if (null != detail.getShareImageUrl()) {
            image = new UMImage(this,  HostConfig.getInstance().getSpaceBaseUrl() +detail.getShareImageUrl());//网络图片
        } else {
            image = new UMImage(this, R.mipmap.ic_launcher);
        }

        if (null != detail.getShareUrl()) {
            web = new UMWeb(detail.getShareUrl());
        } else {
            return;
        }
        if (null != detail.getSharetitle()) {
            web.setTitle(detail.getSharetitle());//标题
        }

        web.setThumb(image);//缩略图

        if (null != detail.getShareContent()) {
            web.setDescription(detail.getShareContent());//描述
        }
        // An effectively final copy that the anonymous board listener can capture.
        final UMWeb finalWeb = web;
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform platformItem, final SHARE_MEDIA snsPlatform) {
                        String type = "";
                        if (snsPlatform == SHARE_MEDIA.QQ) {
                            new ShareAction(VehicleDetailCustomizationActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(finalWeb)
                                    .setCallback(shareListener).share();
                            type = "";
                        } else if (snsPlatform == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(VehicleDetailCustomizationActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(finalWeb)
                                    .setCallback(shareListener).share();
                            type = "";
                        } else if (snsPlatform == SHARE_MEDIA.SINA) {
                            new ShareAction(VehicleDetailCustomizationActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(finalWeb)
                                    .setCallback(shareListener).share();
                            type = "";
                        } else if (snsPlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(VehicleDetailCustomizationActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(finalWeb)
                                    .setCallback(shareListener).share();
                            type = "";
                        }
                        // Tracking runs after the share has started. A JSONException only prints
                        // its stack trace and does not affect the share.
                        try {
                            JSONObject params = new JSONObject();
                            params.putOpt("", vehicle.getModelName());
                            params.putOpt("", type);
                            ZhugeSDK.getInstance().track(VehicleDetailCustomizationActivity.this, "", params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCallback(shareListener).open();
    }

    /**
     * One listener shared by the board and every per-platform share. Success, failure and cancel
     * each show a toast.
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
            Toast.makeText(VehicleDetailCustomizationActivity.this, "", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast text includes the platform name. String.valueOf keeps a null error message
            // from throwing when it is logged.
            Toast.makeText(VehicleDetailCustomizationActivity.this, platform + "", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", String.valueOf(t.getMessage()));
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(VehicleDetailCustomizationActivity.this, "", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Tracks the model name only when the detail has loaded, but opens CarConfigActivity in every
     * case, passing the model id under "cmId".
     */
    @OnClick(2131296846)
    public void allConfig() {
        if (detail != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("", detail.getAppVehicleModelDetlVO().getModelName());
                ZhugeSDK.getInstance().track(this, "", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(this, CarConfigActivity.class);
        intent.putExtra("cmId", modelId);
        ArmsUtils.startActivity(intent);
    }

    private void loadVehicleDetail(String modelId) {
        // Sizes the header to the screen width minus its start and end margins, at a 4:3 ratio. On
        // a 1080 px screen with 30 px margins, w is 1020 and h is 765. This happens before the
        // request so the layout is fixed before the image arrives.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivTitle.getLayoutParams();
        int left = params.getMarginStart();
        int right = params.getMarginEnd();
        int w = getResources().getDisplayMetrics().widthPixels - left - right;
        int h = (int) (w * 3F / 4F);
        params.width = w;
        params.height = h;
        ivTitleHeight = h;
        ivTitle.setLayoutParams(params);
        ivTitle.getParent().requestLayout();
        // Request errors go to the app's rxErrorHandler through ErrorHandleSubscriber. onNext
        // handles only responses that arrive.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class).getCustomizationDetail(modelId)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CustomizationVehicleDetailBean>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse<CustomizationVehicleDetailBean> response) {
                        if (response.isSuccess()) {
                            // A successful response with no data shows a toast and then calls
                            // e_(), which finishes this activity.
                            if (response.getData() == null) {
                                ArmsUtils.makeText(VehicleDetailCustomizationActivity.this, "暂无车辆信息！");
                                VehicleDetailCustomizationActivity.this.e_();
                                return;
                            }
                            DetailBean detailBean = AppUtils.toDetailBean(response.getData());
                            // detail is stored before the UI is filled, so the share board, the
                            // order check and allConfig can use it from here on.
                            detail = detailBean;
                            try {
                                JSONObject params = new JSONObject();
                                params.put("", detail.getAppVehicleModelDetlVO().getModelName());
                                ZhugeSDK.getInstance().track(VehicleDetailCustomizationActivity.this, "", params);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The same default drawable covers the placeholder, error and fallback
                            // states. The URL is the space base URL followed by the relative
                            // top-picture path.
                            ArmsUtils.obtainAppComponentFromContext(VehicleDetailCustomizationActivity.this).imageLoader().loadImage(VehicleDetailCustomizationActivity.this,
                                    ImageConfigImpl.builder().isCrossFade(true)
                                            .fallback(R.drawable.ico_customization_vehicle_default)
                                            .errorPic(R.drawable.ico_customization_vehicle_default)
                                            .placeholder(R.drawable.ico_customization_vehicle_default)
                                            .url( HostConfig.getInstance().getSpaceBaseUrl() + detailBean.getAppVehicleModelDetlVO().getTopPictureUrl()).cacheStrategy(0).imageView(ivTitle).build());
                            tvAppointnum.setText(detailBean.getApplyCount() + "");
                            // The page counter starts at 1 out of the attachment count.
                            tvPage.setText("1/" + detailBean.getAttachmentCount());
                            tvBrand.setText(detailBean.getAppVehicleModelDetlVO().getTitle());
                            // The guide price string is parsed as a float and converted to units
                            // of ten thousand. "158000" becomes 15.8 and is formatted with ".00"
                            // as "15.80"; "5000" becomes ".50". A zero price hides both the price
                            // and its label. A null or non-numeric string throws inside onNext.
                            float guidePriceWan = Float.valueOf(detailBean.getAppVehicleModelDetlVO().getGuidePrice()) / 10000;
                            if (guidePriceWan == 0.0F) {
                                findViewById(R.id.tv1).setVisibility(View.GONE);
                                guidetv.setVisibility(View.GONE);
                            } else {
                                DecimalFormat df = new DecimalFormat(".00");
                                guidetv.setText(df.format(guidePriceWan) + "");
                            }
                            // Only tags with typeId 2 go into the horizontal tag row, and the row
                            // becomes visible only when at least one matches. fromIterable without
                            // a scheduler runs synchronously, so the list is complete before the
                            // adapter is created.
                            List<DetailBean.AppTagVOSBean> tagVOSBeans = new ArrayList<>();
                            Observable.fromIterable(detail.getAppTagVOS())
                                    .filter(new Predicate<DetailBean.AppTagVOSBean>() {
                                        @Override
                                        public boolean test(DetailBean.AppTagVOSBean appTagVOSBean) throws Exception {
                                            return appTagVOSBean.getTypeId() == 2;
                                        }
                                    })
                                    .subscribe(new Consumer<DetailBean.AppTagVOSBean>() {
                                        @Override
                                        public void accept(DetailBean.AppTagVOSBean appTagVOSBeans) throws Exception {
                                            lltTag.setVisibility(View.VISIBLE);
                                            tagVOSBeans.add(appTagVOSBeans);
                                        }
                                    });


                            // Horizontal with scrolling disabled, so the tag row never scrolls on
                            // its own.
                            NoScrollLinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(VehicleDetailCustomizationActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            linearLayoutManager.setSmoothScrollbarEnabled(false);
                            linearLayoutManager.setScrollEnabled(false);
                            rvTag.setLayoutManager(linearLayoutManager);

                            tagAdapter = new CarTagAdapter(tagVOSBeans);
                            rvTag.setAdapter(tagAdapter);

                            //左上角车辆标签,仅展示一个
                            Observable.fromIterable(detail.getAppTagVOS())
                                    .filter(new Predicate<DetailBean.AppTagVOSBean>() {
                                        @Override
                                        public boolean test(DetailBean.AppTagVOSBean appTagVOSBean) throws Exception {
                                            return appTagVOSBean.getTypeId() == 1;
                                        }
                                    })
                                    .subscribe(new Consumer<DetailBean.AppTagVOSBean>() {
                                        @Override
                                        public void accept(DetailBean.AppTagVOSBean appTagVOSBeans) throws Exception {
                                            // Every tag with typeId 1 overwrites the text, so the
                                            // last one remains. Content longer than three
                                            // characters is split after the second: "ABCD" becomes
                                            // "AB\nCD", while content of three characters or fewer
                                            // is shown unchanged.
                                            String carTag = "";
                                            if (appTagVOSBeans.getContent().length() > 3) {
                                                carTag = appTagVOSBeans.getContent().substring(0, 2)
                                                        + "\n" + appTagVOSBeans.getContent().substring(2, appTagVOSBeans.getContent().length());
                                            } else {
                                                carTag = appTagVOSBeans.getContent();
                                            }
                                            tvCarTag.setText(carTag);
                                            tvCarTag.setVisibility(View.VISIBLE);
                                        }
                                    });

                            // Each section list is set up only when it has children. The children
                            // lists are expected to be non-null.
                            if (detailBean.getBuyProcessFlowContentVO().getChildren().size() != 0) {
                                setupPurchaseProcess(detailBean.getBuyProcessFlowContentVO().getChildren());
                            }

                            if (detailBean.getBuyNoticeFlowContentVO().getChildren().size() != 0) {
                                setupPurchaseNotice(detailBean.getBuyNoticeFlowContentVO().getChildren());
                            }

                            // Sets the initial favourite icon, state and operationType from the
                            // server's flag, using the same pairing that requestCollect toggles.
                            if (detailBean.isFavorite()) {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_select));
                                tvCollect.setText("");
                                favourite = true;
                                operationType = 0;
                            } else {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                                tvCollect.setText("");
                                favourite = false;
                                operationType = 1;
                            }

                            brandName = detailBean.getAppVehicleModelDetlVO().getBrandName();
                            modelName = detailBean.getAppVehicleModelDetlVO().getModelName();
                            guidePrice = detailBean.getAppVehicleModelDetlVO().getGuidePrice();
                            // First pay is 10% of the guide price, formatted as "0.00". "158000"
                            // gives "15800.00".
                            Float firstPayF = Float.valueOf(guidePrice) * 0.1F;
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            // float 类型也能够直接传入format
                            String firstPayF2String = decimalFormat.format(firstPayF);
                            firstPayText = firstPayF2String;


                            // Copies the loaded values into vehicle, which appointment() and
                            // order() pass on to the next screen.
                            vehicle.setFirstTitle("");
                            vehicle.setBrandName(brandName);
                            vehicle.setModelName(modelName);
                            vehicle.setFirstPay(firstPayText);
                            vehicle.setGuidePrice(guidePrice);
                            vehicle.setMonthPay(monthPayText);
                            vehicle.setTerm(term);
                            vehicle.setLastpay(lastPay);
                            vehicle.setProId(proId);
                            vehicle.setCmId(modelId);
                            vehicle.setBrandId(detailBean.getAppVehicleModelDetlVO().getBrandId());
                            vehicle.setAgreementUrl(detailBean.getAgreementUrl());
                            vehicle.setStatementUrl(detailBean.getStatementUrl());
                            vehicle.setTopPictureUrl(detailBean.getVehicleCoverPicUrl());
                            vehicle.setModelId(detailBean.getAppVehicleModelDetlVO().getModelId());
                            vehicle.setSeriesId(detailBean.getAppVehicleModelDetlVO().getSeriesId());
                            vehicle.setSeriesName(detailBean.getAppVehicleModelDetlVO().getSeriesName());

                            // The toolbar shows the brand name. The title bar slides in 300 ms
                            // later, once the layout has settled, and that first call also creates
                            // the show animators.
                            toolbarTitle.setText(vehicle.getBrandName());
                            toolbarTitle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showTitleBar();
                                }
                            }, 300);

                        } else {
                            // A response that is not successful only shows the server's message.
                            ArmsUtils.makeText(VehicleDetailCustomizationActivity.this, response.getMsg());
                        }
                    }
                });
    }
    /**
     * Sends collectRequest as collect() filled it. On success it flips favourite, the icon and
     * operationType together, so the next tap sends the opposite operation. An unsuccessful
     * response leaves the state unchanged.
     */
    public void requestCollect() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class).favoriteOperation(collectRequest)
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            if (favourite) {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_normal));
                                tvCollect.setText("");
                                favourite = false;
                                operationType = 1;
                                ArmsUtils.makeText(VehicleDetailCustomizationActivity.this, "");
                            } else {
                                ivFavourite.setImageDrawable(getResources().getDrawable(R.drawable.ic_collect_select));
                                tvCollect.setText("");
                                favourite = true;
                                operationType = 0;
                                ArmsUtils.makeText(VehicleDetailCustomizationActivity.this, "");
                            }
                        }
                    }
                });
    }

    /**
     * 购车流程
     */
    private void setupPurchaseProcess(List<DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX> purchaseList) {
        // Vertical list with white spacer dividers of the height_20 size. Nested scrolling is
        // turned off so the outer NestedScrollView handles all scrolling and the section keeps its
        // full height.
        recyclerViewPurchase.setLayoutManager(new LinearLayoutManager(this));
        BuyProcessFlowAdapter adapter = new BuyProcessFlowAdapter(R.layout.purchase_adapter_layout, purchaseList);
        recyclerViewPurchase.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.height_20).colorResId(R.color.white).build());
        recyclerViewPurchase.setAdapter(adapter);
        recyclerViewPurchase.setNestedScrollingEnabled(false);
    }

    /**
     * 购车须知
     */
    private void setupPurchaseNotice(List<DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX> noticeList) {
        // Same setup as the process list but without dividers, and again it does not scroll on its
        // own.
        recyclerViewKnow.setLayoutManager(new LinearLayoutManager(this));
        BuyNoticeAdapter adapter = new BuyNoticeAdapter(R.layout.know_adapter_layout, noticeList);
        recyclerViewKnow.setAdapter(adapter);
        recyclerViewKnow.setNestedScrollingEnabled(false);
    }

    /**
     * 购车服务
     */
    private void setupServices(List<DetailBean.BuyServiceFlowContentVOBean.ChildrenBeanXXXXX.ChildrenBeanXXXX> servicesList) {
        // An empty list hides the whole service block instead of showing an empty list.
        if (servicesList.size() > 0) {
            recyclerViewServer.setLayoutManager(new LinearLayoutManager(this));
            BuyServiceFlowAdapter adapter = new BuyServiceFlowAdapter(R.layout.server_adapter_layout, servicesList);
            recyclerViewServer.setAdapter(adapter);
            recyclerViewServer.setNestedScrollingEnabled(false);
        } else {
            lltService.setVisibility(View.GONE);
        }
    }


    /**
     * Returns early for a null or empty list. Picture URLs are built synchronously. A click on a
     * type 1 item opens its web page when the URL is non-empty, and a type 2 item opens this
     * screen again for that model. The height is 266/936 of the width, so 1020 px gives 289 px.
     */
    @SuppressLint("CheckResult")
    private void setupBanner(List<DetailBean.AppAdvertVOSBean> appAdvertVOS) {
        List<String> urls = new ArrayList<>();
        if (appAdvertVOS == null || appAdvertVOS.isEmpty()) {
            return;
        }
        Observable.fromIterable(appAdvertVOS)
                .map(new Function<DetailBean.AppAdvertVOSBean, String>() {
                    @Override
                    public String apply(DetailBean.AppAdvertVOSBean appAdvertVOSBean) throws Exception {
                        return HostConfig.getInstance().getSpaceBaseUrl() + appAdvertVOSBean.getPictureUrl();
                    }
                })
                .subscribe((Consumer<String>) s -> urls.add(s));
        banner.setOnBannerListener(position -> {
            DetailBean.AppAdvertVOSBean bean = appAdvertVOS.get(position);
            if (bean.getContentType() == 1) {
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebViewActivity.start(this, new H5Bean(false, bean.getTitle(), "", bean.getUrl(), ""));
                }
            } else if (bean.getContentType() == 2) {
                VehicleDetailCustomizationActivity.start(this, bean.getCarmodelId());
            }
        });
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) banner.getLayoutParams();
        int left = params.getMarginStart();
        int right = params.getMarginEnd();
        int w = getResources().getDisplayMetrics().widthPixels - left - right;
        int h = (int) (w * 266 / 936F);
        params.width = w;
        params.height = h;
        banner.setLayoutParams(params);
        banner.getParent().requestLayout();
        banner.setImages(urls);
        banner.setImageLoader(new GlideImageLoader());
        banner.start();
    }
    @OnClick(2131296773)
    void collect() {
        // Without an active session, the user is sent to login and nothing is sent.
        if (SessionHelper.isSessionActive()) {
            try {
                JSONObject params = new JSONObject();
                params.putOpt("", vehicle.getModelName());
                ZhugeSDK.getInstance().track(this, "", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Fills the shared request from the current user and this screen's fields.
            // operationType carries the pending favourite or unfavourite code.
            collectRequest.setCstmId(UserInfoDao.getUserInfo().getCstmId());
            collectRequest.setFirstPay(firstPay);
            collectRequest.setModelId(modelId);
            collectRequest.setMonthPay(monthPay);
            collectRequest.setOperationType(operationType);
            collectRequest.setTeam(team);
            collectRequest.setProId(proId);
            requestCollect();
        } else {
            ArmsUtils.startActivity(LoginActivity.class);
        }
    }

    @OnClick(2131297295)
    void appointment() {
        // Passes vehicle and fromType 4 to the viewing-appointment screen. Without a session, the
        // user is sent to login.
        if (SessionHelper.isSessionActive()) {
            try {
                JSONObject params = new JSONObject();
                params.putOpt("", vehicle.getModelName());
                ZhugeSDK.getInstance().track(this, "", params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(this, WatchVehicleActivity.class);
            intent.putExtra("bean", vehicle);
            intent.putExtra("fromType", 4);
            startActivity(intent);
        } else {
            LoginActivity.start(this);
        }
    }

    @OnClick(2131297408)
    void order() {
        if (SessionHelper.isSessionActive()) {
            // Orders are allowed only when the loaded detail has no contract number; otherwise a
            // long toast explains that only one order is allowed. This relies on detail having
            // loaded.
            if (TextUtils.isEmpty(detail.getContractNo())) {
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("bean", vehicle);
                intent.putExtra("fromType", 4);
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.notice_only_one_order_tip), Toast.LENGTH_LONG).show();
            }
        } else {
            LoginActivity.start(this);
        }
    }

    @OnClick(2131297396)
    public void more() {

        // The dialog receives the model id and the filterParams map that initData filled.
        morePlanFragment = PurchasePlanDialog.newInstance(modelId, filterParams);
        morePlanFragment.show(getSupportFragmentManager(), "morePlan");
    }

    @OnClick(2131297347)
    public void detail() {
        // Opens the product description URL of the loaded detail in the web view.
        WebViewActivity.start(this, new H5Bean(false, "", "", detail.getProDescriptionUrl(), ""));
    }

    @OnClick(2131296750)
    public void title() {
        try {
            JSONObject params = new JSONObject();
            params.putOpt("", vehicle.getModelName());
            ZhugeSDK.getInstance().track(this, "", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Opens the picture gallery with the model id and the model name as its title.
        Intent titlePage = new Intent(this, PictureActivity.class);
        titlePage.putExtra("", modelId);
        titlePage.putExtra("title", vehicle.getModelName());
        startActivity(titlePage);
    }

    @OnClick(2131296737)
    void share() {
        // The share board appears only after the permission request in requestShare succeeds.
        requestShare();
    }

    @OnClick(2131296771)
    void call() {
        try {
            JSONObject params = new JSONObject();
            params.putOpt("", vehicle.getModelName());
            ZhugeSDK.getInstance().track(this, "", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ACTION_DIAL opens the dialer without placing the call, so no call permission is needed.
        // NEW_TASK starts the dialer in its own task.
        Intent intentCallPhone = new Intent(Intent.ACTION_DIAL, Uri.parse(""));
        intentCallPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentCallPhone);
    }

    private void requestShare() {
        // Passes callbacks, RxPermissions, the error handler and three permissions to
        // com.jess.arms.d.h.a. The no-argument a() callback opens the share board, and the two
        // list callbacks are empty.
        com.jess.arms.d.h.a(new com.jess.arms.d.h.a_2() {
            @Override
            public void a() {
                showShareBoard();
            }

            @Override
            public void a(List<String> permissions) {

            }

            @Override
            public void b(List<String> permissions) {

            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so share and auth callbacks are delivered. This
        // runs before the result-code check.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    @OnClick(2131297445)
    public void compare() {
        // Opens the comparison screen without any extras.
        Intent intent = new Intent(this, TypeCompareActivity.class);
        startActivity(intent);
    }

    /**
     * Empty: nothing is injected, and services are taken from the app component directly where
     * they are needed.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void b_() {
        // Shows the loading dialog again through LoadingDialogHelper.
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        // Dismisses the loading dialog, then shows the content and bottom bar with a 200 ms
        // fade-in of the scroll view.
        LoadingDialogHelper.dismissLoading();
        scrollView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        scrollView.startAnimation(animation);
    }

    @Override
    public void a_(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        // Finishes the activity. loadVehicleDetail calls it when the response has no data.
        finish();
    }
}
