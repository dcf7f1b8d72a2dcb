/*
 * Connects CarFragment to its inflated layout through Butter Knife. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's field, and wraps clicks in
 * DebouncingOnClickListener instances that call the fragment's handler methods. Every view that
 * receives a listener is also kept in a field here, because unbind() must clear those listeners
 * after it has set the fragment's fields to null. Construct it once after the layout exists and
 * call unbind() once when the view is torn down; a second unbind() throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Binds CarFragment's views and click handlers from its inflated layout. Each clickable view is
 * also kept here so unbind() can clear its listener later.
 */
public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null afterwards marks the bindings as cleared.
   */
  private CarFragment target;
  /**
   * Clickable views kept so unbind() can reach them; iv_robot and layout_pick have no field in the
   * fragment, so these fields are the only references to them.
   */
  private View ivTopView;
  private View ivCompareView;
  private View ivTrailView;
  private View layoutBrandView;
  private View layoutPayView;
  private View layoutMonthView;
  private View layoutPriceView;
  private View tvLocationView;
  private View layoutResetView;
  private View ivRobotView;
  private View layoutPickView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method bound to this view and ends up in the
    // exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'top'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // The debouncing listener drops a click that follows another one before the main thread
    // catches up, so a quick double tap does not call top() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.top();
      }
    });
    // Same pattern for each clickable view: find, cast into the fragment's field, remember here,
    // attach a debounced handler.
    view = Utils.findRequiredView(source, R.id.iv_compare, "field 'ivCompare' and method 'compare'");
    target.ivCompare = Utils.castView(view, R.id.iv_compare, "field 'ivCompare'", ImageView.class);
    ivCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.compare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trail, "field 'ivTrail' and method 'trail'");
    target.ivTrail = Utils.castView(view, R.id.iv_trail, "field 'ivTrail'", ImageView.class);
    ivTrailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trail();
      }
    });
    // The filter rows (brand, pay, month, price) are RelativeLayouts, each with an icon bound
    // separately right after it and a label bound further down.
    view = Utils.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'brand'");
    target.layoutBrand = Utils.castView(view, R.id.layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.brand();
      }
    });
    // ivBrand has no click handler, so it is looked up and cast in one call and not kept here.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'pay'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    layoutPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pay();
      }
    });
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_month, "field 'layoutMonth' and method 'month'");
    target.layoutMonth = Utils.castView(view, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    layoutMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.month();
      }
    });
    target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_price, "field 'layoutPrice' and method 'price'");
    target.layoutPrice = Utils.castView(view, R.id.layout_price, "field 'layoutPrice'", RelativeLayout.class);
    layoutPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.price();
      }
    });
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    // popAnchor is bound as a plain View, so any view type in the layout fits.
    target.popAnchor = Utils.findRequiredViewAsType(source, R.id.pop_anchor, "field 'popAnchor'", View.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rltCar = Utils.findRequiredViewAsType(source, R.id.rlt_car, "field 'rltCar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'location'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.location();
      }
    });
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_reset, "field 'layoutReset' and method 'reset'");
    target.layoutReset = Utils.castView(view, R.id.layout_reset, "field 'layoutReset'", RelativeLayout.class);
    layoutResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    // Bound only to the call() method: the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_robot, "method 'call'");
    ivRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    // Like iv_robot, only a method binding; taps call goSearch().
    view = Utils.findRequiredView(source, R.id.layout_pick, "method 'goSearch'");
    layoutPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearch();
      }
    });
  }

  /**
   * Call once, when the fragment's view is destroyed; it releases the views while the fragment
   * itself may live on.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // A second unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every view field to null lets the old view tree be garbage-collected while the
    // fragment instance is kept.
    target.ivTop = null;
    target.ivCompare = null;
    target.ivTrail = null;
    target.layoutBrand = null;
    target.ivBrand = null;
    target.layoutPay = null;
    target.ivPay = null;
    target.layoutMonth = null;
    target.ivMonth = null;
    target.layoutPrice = null;
    target.ivPrice = null;
    target.popAnchor = null;
    target.tvBrand = null;
    target.tvPay = null;
    target.tvMonth = null;
    target.tvPrice = null;
    target.rltCar = null;
    target.recyclerView = null;
    target.tvLocation = null;
    target.layoutTab = null;
    target.layoutReset = null;
    target.tvReset = null;

    // Each listener is an inner class holding the fragment; removing it and dropping the view
    // reference breaks the link between the views and the fragment.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    ivCompareView.setOnClickListener(null);
    ivCompareView = null;
    ivTrailView.setOnClickListener(null);
    ivTrailView = null;
    layoutBrandView.setOnClickListener(null);
    layoutBrandView = null;
    layoutPayView.setOnClickListener(null);
    layoutPayView = null;
    layoutMonthView.setOnClickListener(null);
    layoutMonthView = null;
    layoutPriceView.setOnClickListener(null);
    layoutPriceView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    layoutResetView.setOnClickListener(null);
    layoutResetView = null;
    ivRobotView.setOnClickListener(null);
    ivRobotView = null;
    layoutPickView.setOnClickListener(null);
    layoutPickView = null;
  }
}
