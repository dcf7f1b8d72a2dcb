/*
 * Binds VehicleDetailCustomizationActivity's view fields and click callbacks to its layout and
 * releases them in unbind. The constructor resolves each required id beneath the given root and
 * assigns the views to the activity's fields. It attaches debouncing click listeners to eleven
 * views, each forwarding to one no-argument activity method; iv_title here is both a field and a
 * click target calling title. Every view given a listener is also held in a private field so
 * unbind can detach it after nulling the activity's fields, and unbind is allowed only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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
 * Lives from construction, once the layout exists, until a single unbind call.
 */
public class VehicleDetailCustomizationActivity_ViewBinding implements Unbinder {
  private VehicleDetailCustomizationActivity target;

  private View ivRightView;

  /**
   * Present because iv_title carries a listener here that unbind must detach.
   */
  private View ivTitleView;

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
   * Uses the window's decor view as the search root, which covers whatever content has been set on
   * the activity.
   */
  @UiThread
  public VehicleDetailCustomizationActivity_ViewBinding(VehicleDetailCustomizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleDetailCustomizationActivity_ViewBinding(final VehicleDetailCustomizationActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming field ivRight and method share if iv_right_one is
    // absent, so a layout that lacks the id fails at bind time rather than at the first click.
    view = Utils.findRequiredView(source, R.id.iv_right_one, "field 'ivRight' and method 'share'");
    target.ivRight = Utils.castView(view, R.id.iv_right_one, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener lets share run once until the re-enable it posts to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.guidetv = Utils.findRequiredViewAsType(source, R.id.guidetv, "field 'guidetv'", TextView.class);
    target.tvMeal = Utils.findRequiredViewAsType(source, R.id.tv_meal, "field 'tvMeal'", TextView.class);
    // Each of these single calls finds the view and checks it against the given class, throwing
    // with the field name on a mismatch.
    target.layoutNewmeal = Utils.findRequiredViewAsType(source, R.id.layout_newmeal, "field 'layoutNewmeal'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvConfig = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rvConfig'", RecyclerView.class);
    target.recyclerViewPurchase = Utils.findRequiredViewAsType(source, R.id.recyclerView_purchase, "field 'recyclerViewPurchase'", RecyclerView.class);
    target.recyclerViewKnow = Utils.findRequiredViewAsType(source, R.id.recyclerView_know, "field 'recyclerViewKnow'", RecyclerView.class);
    target.recyclerViewServer = Utils.findRequiredViewAsType(source, R.id.recyclerView_server, "field 'recyclerViewServer'", RecyclerView.class);
    target.tvAppointnum = Utils.findRequiredViewAsType(source, R.id.tv_appointnum, "field 'tvAppointnum'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // As in the other dual bindings, the view is found once, cast for the field, then reused for
    // the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'title'");
    target.ivTitle = Utils.castView(view, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    ivTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.title();
      }
    });
    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFavourite'", ImageView.class);
    // Field tvCollect is bound to id collectv; the description string uses the field name.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.collectv, "field 'tvCollect'", TextView.class);
    target.tvCarTag = Utils.findRequiredViewAsType(source, R.id.tv_car_tag, "field 'tvCarTag'", TextView.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.layoutBalance = Utils.findRequiredViewAsType(source, R.id.layout_balance, "field 'layoutBalance'", LinearLayout.class);
    target.rvLight = Utils.findRequiredViewAsType(source, R.id.rv_light, "field 'rvLight'", RecyclerView.class);
    target.lltTag = Utils.findRequiredViewAsType(source, R.id.llt_tag, "field 'lltTag'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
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
    // Debouncing state is shared by all listeners of this kind, so a tap here right after a tap on
    // another bound view may be dropped.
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
    // These three views are fetched without a target class, so no cast check is made at these ids.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.headRl = Utils.findRequiredViewAsType(source, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    target.buylayout = Utils.findRequiredViewAsType(source, R.id.buylayout, "field 'buylayout'", LinearLayout.class);
    target.purchaseProcessLl = Utils.findRequiredViewAsType(source, R.id.purchase_process_ll, "field 'purchaseProcessLl'", LinearLayout.class);
    target.purchaseNoticeLl = Utils.findRequiredViewAsType(source, R.id.purchase_notice_ll, "field 'purchaseNoticeLl'", LinearLayout.class);
    target.tabLayoutLl = Utils.findRequiredViewAsType(source, R.id.tabLayout_ll, "field 'tabLayoutLl'", LinearLayout.class);
    target.widgetTabLayout = Utils.findRequiredViewAsType(source, R.id.widget_tab_Layout, "field 'widgetTabLayout'", TabLayout.class);
    target.title_ll = Utils.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
    // Method-only bindings start here: the view is not stored on the activity, only in this class,
    // so unbind can still reach it.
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
   * Undoes the constructor's work; an overriding unbind must call through, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailCustomizationActivity target = this.target;
    // A null target is the only sign that unbind has completed; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binder assigned are cleared; other activity state is left untouched.
    target.ivRight = null;
    target.tvBrand = null;
    target.guidetv = null;
    target.tvMeal = null;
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
    target.tvRightOne = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.bottomBar = null;
    target.headRl = null;
    target.buylayout = null;
    target.purchaseProcessLl = null;
    target.purchaseNoticeLl = null;
    target.tabLayoutLl = null;
    target.widgetTabLayout = null;
    target.title_ll = null;

    // Detaching a listener cuts the path from its view back to the activity through the anonymous
    // class; the binder then drops its own reference to the view.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTitleView.setOnClickListener(null);
    ivTitleView = null;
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
    // After this the binder holds no view and no activity, and any further unbind throws.
    layoutClientView = null;
  }
}
