/*
 * Home screen that builds a multi-section list from delegate adapters, fills it from the
 * presenter's home data and reacts to scrolling. initData computes the header offset, creates the
 * adapters in display order, installs the touch and scroll listeners, registers the load-state
 * service and asks the presenter for the home data. The presenter answers through showHome or
 * showError. Scrolling animates the height of the title bar and fades a back-to-top button in and
 * out, using shared flags for title state and scroll direction. Pull-to-refresh and the error
 * view's retry button both call requestHome again.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.b_2;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.HomeComponent;
import com.privilio.yza.easytotravel.di.module.HomeModule;
import com.privilio.yza.easytotravel.mvp.contract.HomeContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BrandBean;
import com.privilio.yza.easytotravel.mvp.model.entity.HomeBean;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.privilio.easytotravel.mvp.presenter.HomePresenter;
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SearchCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeB4Adapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeBannerAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeCarAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeExtraAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeMdcAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeMiddleAdAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomePubMsgAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HomeTitleAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class HomeFragment extends BaseFragment<HomePresenter> implements SwipeRefreshLayout.OnRefreshListener, HomeContract.HomeView {

  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.tv_hint)
  TextView tvHint;
  @BindView(R.id.rl_search)
  RelativeLayout rlSearch;
  @BindView(R.id.iv_search)
  ImageView ivSearch;
  @BindView(R.id.iv_call)
  ImageView ivCall;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.rv_home)
  RecyclerView rvHome;
  @BindView(R.id.refresh)
  SwipeRefreshLayout mRefresh;
  @BindView(R.id.iv_location)
  ImageView ivLocation;
  @BindView(R.id.iv_top)
  ImageView ivTop;

  /**
   * Returned by the presenter in initAdapters. The order of its adapter list sets the order of the
   * sections in rvHome.
   */
  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> adapterList;
  private HomeBannerAdapter bannerAdapter;//轮播适配器
  private HomeMiddleAdAdapter middleAdAdapter;
  private HomeTitleAdapter hotAdapter;
  private HomeCarAdapter hotListAdapter;
  private HomeTitleAdapter newAdapter;
  private HomeCarAdapter newListAdapter;
  private HomePubMsgAdapter pubMsgAdapter;
  private HomeTitleAdapter guessAdapter;
  private HomeCarAdapter favoriteAdapter;
  private HomeTitleAdapter driveAdapter;
  private HomeMdcAdapter mdcAdapter;
  private HomeB4Adapter b4Adapter;
  private HomeTitleAdapter b4InfoAdapter;
  private LoadService loadService;//请求返回状态管理类

  private GradientDrawable searchBackground;
  private ValueAnimator expandAnimator;
  private ValueAnimator collapseAnimator;
  private int headerOffset = 0;

  public static HomeFragment newInstance() {
    HomeFragment fragment = new HomeFragment();
    return fragment;
  }

  /**
   * Returns the host activity, which is null while the fragment is detached.
   */
  @Override
  public
  @Nullable
  Activity getActivity2() {
    return super.getActivity();
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Builds the injection component with this fragment as the module's view and injects
    // mPresenter, so the presenter's callbacks come back here.
    HomeComponent.builder().appComponent(appComponent)
        .homeModule(new HomeModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The offset is 200dp minus 104dp minus 43dp, which is 53dp in pixels. For example, at density
    // 2 it is 400 - 208 - 86 = 106 px.
    headerOffset = ArmsUtils.dip2px(getContext(), 200) - ArmsUtils.dip2px(getContext(), 104) - ArmsUtils.dip2px(getContext(), 43);
    initAdapters();
    initScrollListeners();
    initLoadService();
    // The adapters and the load service must exist before requestHome, because showHome and
    // showError write to them.
    mPresenter.requestHome();
    // The cast assumes the search bar's background is a GradientDrawable; any other drawable type
    // throws ClassCastException.
    searchBackground = (GradientDrawable) rlSearch.getBackground();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Running sum of the vertical deltas from onScrolled: positive dy adds to it and negative dy
   * subtracts.
   */
  int scrollDistance = 0;

  /**
   * topTitleVisible is true while the title bar is at full height. scrollingUp records whether the
   * last scroll step over the threshold had positive dy.
   */
  boolean topTitleVisible = true;
  boolean scrollingUp = false;
  private boolean touchDown = false;

  /**
   * Animates rlTitle's height down by 45dp over 200 ms and marks the title as not visible. The
   * animator is built once, so its start and end heights come from the measurement at the first
   * call. A call made while it is still running does nothing.
   */
  final void expandTitle() {
    if (expandAnimator == null) {
      expandAnimator = ValueAnimator.ofInt(rlTitle.getMeasuredHeight(), rlTitle.getMeasuredHeight() - ArmsUtils.dip2px(getActivity(), 45));
      expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
          // The animated Integer is turned into text and parsed back to an int, then written as
          // the layout height.
          int value = Integer.valueOf(animator.getAnimatedValue() + "");
          b_2.c("scaleYOut onAnimationUpdate " + value);
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
          layoutParams.height = value;
          rlTitle.setLayoutParams(layoutParams);
        }
      });
      expandAnimator.setTarget(rlTitle);
      expandAnimator.setDuration(200);
    }
    if (!expandAnimator.isRunning()) {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.play(expandAnimator);
      animatorSet.start();
      topTitleVisible = false;
    }
  }

  /**
   * Grows rlTitle by 45dp over 200 ms from the height measured at the first call and sets
   * topTitleVisible back to true. A call made while the animation is already running is ignored.
   */
  final void collapseTitle() {
    if (collapseAnimator == null) {
      collapseAnimator = ValueAnimator.ofInt(rlTitle.getMeasuredHeight(), rlTitle.getMeasuredHeight() + ArmsUtils.dip2px(getActivity(), 45));
      collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
          int value = Integer.valueOf(animator.getAnimatedValue() + "");
          b_2.c("scaleYIn onAnimationUpdate " + value);
          RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTitle.getLayoutParams();
          layoutParams.height = value;
          rlTitle.setLayoutParams(layoutParams);
        }
      });

      collapseAnimator.setTarget(rlTitle);
      collapseAnimator.setDuration(200);
    }
    if (!collapseAnimator.isRunning()) {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.play(collapseAnimator);
      animatorSet.start();
      topTitleVisible = true;
    }
  }

  private void initAdapters() {
    adapterList = new LinkedList<>();
    // The presenter attaches its layout manager to rvHome and returns the delegate adapter that
    // hosts the sections.
    delegateAdapter = mPresenter.setupLayoutManager(rvHome);
    mRefresh.setColorSchemeResources(R.color.red, R.color.light_blue);
    mRefresh.setOnRefreshListener(this);
    // The spinner starts right away, and showHome stops it.
    mRefresh.setRefreshing(true);

    // Sections show in the order they are added: banner, b4 title, b4, middle ad, hot title and
    // list, public messages, new title and list, extra, guess title, favorites, drive title and
    // mdc content.
    bannerAdapter = new HomeBannerAdapter(getContext());
    adapterList.add(bannerAdapter);
    b4InfoAdapter = new HomeTitleAdapter(getContext());
    adapterList.add(b4InfoAdapter);
    b4Adapter = new HomeB4Adapter(getContext());
    adapterList.add(b4Adapter);
    middleAdAdapter = new HomeMiddleAdAdapter(getContext());
    adapterList.add(middleAdAdapter);
    hotAdapter = new HomeTitleAdapter(getContext());
    adapterList.add(hotAdapter);
    hotListAdapter = new HomeCarAdapter(getContext());
    adapterList.add(hotListAdapter);

    pubMsgAdapter = new HomePubMsgAdapter(getContext());
    adapterList.add(pubMsgAdapter);

    newAdapter = new HomeTitleAdapter(getContext());
    adapterList.add(newAdapter);
    newListAdapter = new HomeCarAdapter(getContext());
    adapterList.add(newListAdapter);

    // The extra section is held only in the list; showHome never fills it.
    HomeExtraAdapter extraAdapter = new HomeExtraAdapter(getContext());
    adapterList.add(extraAdapter);

    guessAdapter = new HomeTitleAdapter(getContext());
    adapterList.add(guessAdapter);
    favoriteAdapter = new HomeCarAdapter(getContext());
    adapterList.add(favoriteAdapter);

    driveAdapter = new HomeTitleAdapter(getContext());
    adapterList.add(driveAdapter);

    mdcAdapter = new HomeMdcAdapter(getContext());
    adapterList.add(mdcAdapter);
    // setAdapters is called once, after every section has been added.
    delegateAdapter.setAdapters(adapterList);

    rvHome.requestLayout();
  }

  private void initScrollListeners() {
    rvHome.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          touchDown = true;
        }
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        return false;
      }
    });
    rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
      boolean showUp = false;
      boolean animating = false;

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollDistance += dy;

        super.onScrolled(recyclerView, dx, dy);
        b_2.c("rvCar onScrolled dy " + dy + " beforeScrollStateUP " + scrollingUp + " topTitleToggle " + topTitleVisible);
          // Only steps larger than 15dp count. After a phase of negative steps, a step with dy > 0
          // calls expandTitle if the title is at full height. After a positive phase, a negative
          // step calls collapseTitle if the title was shrunk. For example, at density 3 the
          // threshold is 45 px, so dy = 30 changes nothing and dy = 60 can shrink the title.
          if (Math.abs(dy) > ArmsUtils.dip2px(getActivity(), 15)) {
            if (dy > 0) {
              if (!scrollingUp) {
                if (topTitleVisible) {
                  expandTitle();
                }
              }
              scrollingUp = true;
            } else {
              if (scrollingUp) {
                if (!topTitleVisible)
                  collapseTitle();
              }
              scrollingUp = false;
            }
          }



        // showUp follows the sign of the latest step. Any step with dy <= 0, while the button is
        // shown and no fade-out is running, starts a 200 ms fade-out that hides ivTop when it
        // ends.
        showUp = dy > 0;
        if (ivTop.getVisibility() != View.GONE && !showUp && !animating) {
          Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.faded_out);
          animationOut.setDuration(200);
          animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
              // The animating flag keeps each later scroll step from starting another fade-out
              // while one is running.
              animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
              animating = false;
              ivTop.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
          });
          ivTop.startAnimation(animationOut);

        }
      }

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The button fades back in only when scrolling stops after a step with dy > 0, and only if
        // it is not already visible.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (ivTop.getVisibility() != View.VISIBLE && showUp) {
            ivTop.setVisibility(View.VISIBLE);
            Animation animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.faded_in);
            animationIn.setDuration(200);
            ivTop.startAnimation(animationIn);
          }
        }
      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      // Sends a tracking event each time the fragment becomes visible again after being hidden.
      ZhugeSDK.getInstance().track(getActivity(), "进入秒台车首页");
    }
  }

  private void initLoadService() {
    // Registers the refresh layout with the load-state helper. The returned service switches that
    // area between the error, loading and success states.
    loadService = LoadSirHelper.register(mRefresh);
    loadService.setCallBack(ErrorCallback.class, new Transport() {
      @Override
      public void order(Context context, View view) {
        // On the error view, btn_ok repeats the home request and shows the loading state until
        // showHome or showError replaces it.
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            mPresenter.requestHome();
            loadService.showCallback(LoadingCallback.class);
          }
        });
      }
    });
  }

  @OnClick(R.id.iv_top)
  public void backTop() {
    // Smooth-scrolls to the first item. The title and the button react to the movement through the
    // scroll listener.
    rvHome.smoothScrollToPosition(0);
  }

  /**
   * 进入搜索界面
   */
  @OnClick(R.id.iv_search)
  public void goSearch() {
    Intent searchIntent = new Intent(getContext(), SearchCarActivity.class);
    searchIntent.putExtra("page", "首页");
    startActivity(searchIntent);
  }

  /**
   * 切换城市
   */
  @OnClick(R.id.iv_location)
  public void goLocation() {
    // A JSON failure while building the tracking payload is only printed; the city screen opens
    // either way.
    try {
      JSONObject json = new JSONObject();
      json.put("所属页面", "首页");
      ZhugeSDK.getInstance().track(getContext(), "点击城市按钮", json);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    startActivity(new Intent(getContext(), CityLocateActivity.class));
  }

  /**
   * 重新定位成功后
   */
  @Subscriber
  public void changeCity(ChooseCityEvent event) {
    // Shows the chosen city, then stores the city through setChannel and the province through
    // setDeviceToken.
    tvLocation.setText(event.city);
    EcarApplication.setChannel(event.city);
    EcarApplication.setDeviceToken(event.province);
  }

  /**
   * 拨打客服热线
   */
  @OnClick(R.id.iv_call)
  public void call() {
    ZhugeSDK.getInstance().track(getContext(), "点击首页-客服");
    // The DIAL action opens the dialer with the number filled in. NEW_TASK is set on the intent
    // before it starts.
    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:4000000000"));
    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    //启动
    startActivity(phoneIntent);
  }

  /**
   * 显示加载
   */
  @Override
  public void showLoading() {
    LoadingDialogHelper.reshow(getContext());
  }

  /**
   * 隐藏加载
   */
  @Override
  public void hideLoading() {
    LoadingDialogHelper.dismissLoading();
  }

  @Override
  public void showMessage(@NonNull String message) {
    // A null message fails right away in checkNotNull, before it reaches ArmsUtils; launchActivity
    // does the same for a null intent.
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
  }

  @Override
  public void setData(@Nullable Object data) {
  }

  @Override
  public void showHome(HomeBean homeBean) {
    // A null bean is ignored, which leaves the spinner and the load state unchanged. Sections
    // whose source may be null are guarded, while the banner, middle ad, favorite and mdc data are
    // passed on as they are. The two fixed titles pass 0 and -1 as the second argument.
    if (homeBean != null) {
      bannerAdapter.setData(homeBean.getBanner());
      if (homeBean.getB4Info() != null) {
        b4InfoAdapter.setTitle(homeBean.getB4Info().getTitle(), 0, homeBean.getB4Info().getUrl());
      }
      if (homeBean.getB4() != null) {
        b4Adapter.setData(homeBean.getB4());
      }
      middleAdAdapter.setData(homeBean.getMiddleAd());
      BrandBean hotModel = homeBean.getHotModel();
      if (hotModel != null) {
        hotAdapter.setTitle(hotModel.getName(), 0, "");
        hotListAdapter.setData(hotModel.getList());
      }
      BrandBean newModel = homeBean.getNewModel();
      if (newModel != null) {
        newAdapter.setTitle(newModel.getName(), 0, "");
        newListAdapter.setData(newModel.getList());
      }
      if (homeBean.getPubMsg() != null) {
        pubMsgAdapter.setData(homeBean.getPubMsg().getList());
      }
      guessAdapter.setTitle("猜你喜欢", 0, "");
      favoriteAdapter.setData(homeBean.getFavorite());
      driveAdapter.setTitle("秒懂车", -1, "");
      mdcAdapter.setData(homeBean.getMdcContent());
      // Once the data is set, the spinner stops, the success state shows and the list jumps to the
      // top, so a refresh starts at the first section.
      mRefresh.setRefreshing(false);
      loadService.showSuccess();
      rvHome.scrollToPosition(0);
    }
  }

  @Override
  public void showError() {
    // Shows the error view whose retry button was wired in initLoadService.
    loadService.showCallback(ErrorCallback.class);
  }

  @Override
  public void onRefresh() {
    // Pull-to-refresh reloads the whole home payload through the presenter.
    mPresenter.requestHome();
  }
}
