/*
 * Wires VehicleDetailActivity's view fields and click handlers to the views of its layout, and
 * undoes that wiring on demand. The constructor looks up every required id under a root view and
 * stores each view in the matching field of the activity. It also gives ten views a debouncing
 * click listener that calls a no-argument method on the activity. Views that carry a listener are
 * also kept in private fields here, so unbind can remove those listeners after clearing the
 * activity's fields; unbind may run only once per instance.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder: the caller keeps this object and calls unbind when the
 * activity should let go of its views.
 */
public class VehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private VehicleDetailActivity target;

  /**
   * Each private View field below keeps one view that received a click listener, so unbind can
   * detach it; views bound only as activity fields need no such slot.
   */
  private View ivRightView;

  private View ivTopView;

  private View tvRightOneView;

  private View llConfigView;

  private View layoutCollectionView;

  private View tvAppointmentView;

  private View tvOrderView;

  private View tvMoreView;

  private View tvDetailView;

  private View layoutClientView;

  /**
   * Binds against the window's decor view, so every lookup searches the whole window; call it
   * after the content view is set, otherwise the required lookups below throw.
   */
  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailActivity_ViewBinding(final VehicleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source; the
    // quoted text names the field and method so the error points at what was being bound.
    view = Utils.findRequiredView(source, R.id.iv_right_one, "field 'ivRight' and method 'share'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // has another view type at this id.
    target.ivRight = Utils.castView(view, R.id.iv_right_one, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable it posts
    // after the previous click has run, so a quick double tap reaches share once; that flag is
    // shared by every such listener, so near-simultaneous taps on two bound views also count as
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // Field-only bindings use findRequiredViewAsType, which does the lookup and the type check in
    // one call; each lookup only reads source, so their relative order carries no meaning.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.guidetv = Utils.findRequiredViewAsType(source, R.id.guidetv, "field 'guidetv'", TextView.class);
    target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvPeroid = Utils.findRequiredViewAsType(source, R.id.tv_peroid, "field 'tvPeroid'", TextView.class);
    target.periodtv = Utils.findRequiredViewAsType(source, R.id.periodtv, "field 'periodtv'", TextView.class);
    target.lastpaytv = Utils.findRequiredViewAsType(source, R.id.lastpaytv, "field 'lastpaytv'", TextView.class);
    target.layoutNewmeal = Utils.findRequiredViewAsType(source, R.id.layout_newmeal, "field 'layoutNewmeal'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rvConfig'", RecyclerView.class);
    target.recyclerViewPurchase = Utils.findRequiredViewAsType(source, R.id.recyclerView_purchase, "field 'recyclerViewPurchase'", RecyclerView.class);
    target.recyclerViewKnow = Utils.findRequiredViewAsType(source, R.id.recyclerView_know, "field 'recyclerViewKnow'", RecyclerView.class);
    target.recyclerViewServer = Utils.findRequiredViewAsType(source, R.id.recyclerView_server, "field 'recyclerViewServer'", RecyclerView.class);
    target.tvAppointnum = Utils.findRequiredViewAsType(source, R.id.tv_appointnum, "field 'tvAppointnum'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    // Field name and layout id differ here; a failure message names the field tvCollect, not the
    // id.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.collectv, "field 'tvCollect'", TextView.class);
    target.tvCarTag = Utils.findRequiredViewAsType(source, R.id.tv_car_tag, "field 'tvCarTag'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    target.lltTag = Utils.findRequiredViewAsType(source, R.id.llt_tag, "field 'lltTag'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Same find, cast, store and listen sequence as iv_right_one, with clicks routed to top.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'top'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top();
      }
    });
    target.lltService = Utils.findRequiredViewAsType(source, R.id.llt_service, "field 'lltService'", LinearLayout.class);
    target.layoutDeposit = Utils.findRequiredViewAsType(source, R.id.layout_deposit, "field 'layoutDeposit'", LinearLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvTitleFirst = Utils.findRequiredViewAsType(source, R.id.tv_title_first, "field 'tvTitleFirst'", TextView.class);
    // tv_right_one and iv_right_one are separate ids, so each right-hand view gets its own field
    // and its own handler.
    view = Utils.findRequiredView(source, R.id.tv_right_one, "field 'tvRightOne' and method 'compare'");
    target.tvRightOne = Utils.castView(view, R.id.tv_right_one, "field 'tvRightOne'", TextView.class);
    tvRightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.compare();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // No class is passed for toolbar, toolbarDivider and bottomBar, so any View type at these ids
    // is accepted without a cast check.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.buylayout = Utils.findRequiredViewAsType(source, R.id.buylayout, "field 'buylayout'", LinearLayout.class);
    target.vehicleConfigurationLl = Utils.findRequiredViewAsType(source, R.id.vehicle_configuration_ll, "field 'vehicleConfigurationLl'", LinearLayout.class);
    target.characteristics_ll = Utils.findRequiredViewAsType(source, R.id.characteristics_ll, "field 'characteristics_ll'", LinearLayout.class);
    target.purchaseProcessLl = Utils.findRequiredViewAsType(source, R.id.purchase_process_ll, "field 'purchaseProcessLl'", LinearLayout.class);
    target.purchaseNoticeLl = Utils.findRequiredViewAsType(source, R.id.purchase_notice_ll, "field 'purchaseNoticeLl'", LinearLayout.class);
    target.tabLayoutLl = Utils.findRequiredViewAsType(source, R.id.tabLayout_ll, "field 'tabLayoutLl'", LinearLayout.class);
    target.widgetTabLayout = Utils.findRequiredViewAsType(source, R.id.widget_tab_Layout, "field 'widgetTabLayout'", TabLayout.class);
    target.title_ll = Utils.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
    target.contentLl = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.appointmentBar = Utils.findRequiredView(source, R.id.appointment_bar, "field 'appointmentBar'");
    // From here on each view is bound only to a method: no activity field is set, but the view is
    // still kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_config, "method 'allConfig'");
    llConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allConfig();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "method 'collect'");
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appointment, "method 'appointment'");
    tvAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appointment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'order'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'more'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'detail'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_client, "method 'call'");
    layoutClientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
  }

  /**
   * Clears every activity field this class set, then detaches each listener; CallSuper requires an
   * overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A repeat call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the binder counts as unbound at once; the local copy still
    // lets the lines below reach the activity.
    this.target = null;

    // After this the activity holds no view references from this binder; using one of these fields
    // afterwards gives a NullPointerException rather than a stale view.
    target.ivRight = null;
    target.tvBrand = null;
    target.guidetv = null;
    target.tvMeal = null;
    target.tvPay = null;
    target.tvMonth = null;
    target.tvPeroid = null;
    target.periodtv = null;
    target.lastpaytv = null;
    target.layoutNewmeal = null;
    target.banner = null;
    target.rvConfig = null;
    target.recyclerViewPurchase = null;
    target.recyclerViewKnow = null;
    target.recyclerViewServer = null;
    target.tvAppointnum = null;
    target.tvPage = null;
    target.ivTitle = null;
    target.ivFavourite = null;
    target.tvCollect = null;
    target.tvCarTag = null;
    target.tvBalanceMoney = null;
    target.layoutBalance = null;
    target.rvLight = null;
    target.lltTag = null;
    target.scrollView = null;
    target.ivTop = null;
    target.lltService = null;
    target.layoutDeposit = null;
    target.rvTag = null;
    target.tvTitleFirst = null;
    target.tvRightOne = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.bottomBar = null;
    target.viewpager = null;
    target.headRl = null;
    target.buylayout = null;
    target.vehicleConfigurationLl = null;
    target.characteristics_ll = null;
    target.purchaseProcessLl = null;
    target.purchaseNoticeLl = null;
    target.tabLayoutLl = null;
    target.widgetTabLayout = null;
    target.title_ll = null;
    target.contentLl = null;
    target.appointmentBar = null;

    // Each listener holds the activity captured at construction, so removing it stops a view that
    // outlives the activity from keeping it reachable or calling its handlers.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvRightOneView.setOnClickListener(null);
    tvRightOneView = null;
    llConfigView.setOnClickListener(null);
    llConfigView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    layoutClientView.setOnClickListener(null);
    // With the stored view cleared too, the binder keeps no reference into the layout once unbind
    // returns.
    layoutClientView = null;
  }
}
