/*
 * Connects a SelectCarFragment to its inflated layout. The constructor looks up each required view
 * in the source hierarchy and stores it in one of the fragment's fields. It also attaches
 * debounced click listeners that forward taps to fragment methods. Every clickable view is also
 * kept in this object's own fields so that unbind can detach its listener later. Call unbind once;
 * it nulls the fragment's view fields, and a second call throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * Holds the fragment from construction until unbind; a null target marks the bindings as already
 * cleared.
 */
public class SelectCarFragment_ViewBinding implements Unbinder {
  private SelectCarFragment target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener, including views
   * that have no matching field on the fragment.
   */
  private View viewReset;

  private View viewTop;

  private View viewCall;

  private View viewLocation;

  private View viewBrand;

  private View viewPrice;

  private View viewLocal;

  private View viewSearch;

  private View viewCompare;

  private View viewTrail;

  @UiThread
  public SelectCarFragment_ViewBinding(final SelectCarFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into a fragment field if one exists,
    // recorded here, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", RecyclerView.class);
    target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'rvCar'", RecyclerView.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    // Found as a plain View first so the same instance can be cast into llReset and also receive
    // the reset listener.
    view = Utils.findRequiredView(source, R.id.ll_reset, "field 'llReset' and method 'resetCondition'");
    target.llReset = Utils.castView(view, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    viewReset = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // resetCondition twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetCondition();
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivBrandArrow = Utils.findRequiredViewAsType(source, R.id.iv_brand_arrow, "field 'ivBrandArrow'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceArrow = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'ivPriceArrow'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    target.ivLocalArrow = Utils.findRequiredViewAsType(source, R.id.iv_local_arrow, "field 'ivLocalArrow'", ImageView.class);
    target.rlNav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rlNav'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'backToTop'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    viewTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToTop();
      }
    });
    // The iv_call view is stored in ivCompare and its clicks go to CompareCar; the separate
    // iv_compare view below calls compare instead.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCompare' and method 'CompareCar'");
    target.ivCompare = Utils.castView(view, R.id.iv_call, "field 'ivCompare'", ImageView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CompareCar();
      }
    });
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.favourite_image, "field 'floatButton'", Button.class);
    // Found without a type check, so topTitleFl receives a plain View.
    target.topTitleFl = Utils.findRequiredView(source, R.id.top_title_fl, "field 'topTitleFl'");
    // From here on the views have no fragment field; only the listener and this object's own
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'goLocation'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLocation();
      }
    });
    // ll_brand, ll_price, ll_local and rl_search all call the same onClick and pass the clicked
    // view, so the fragment must tell them apart by v.
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    viewBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local, "method 'onClick'");
    viewLocal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_compare, "method 'compare'");
    viewCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.compare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trail, "method 'trail'");
    viewTrail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.trail();
      }
    });
  }

  /**
   * Nulls this.target first so a repeat call fails fast, then clears every fragment view field and
   * detaches each click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because this.target is nulled before the fields are cleared.
    SelectCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.rvCondition = null;
    target.rvCar = null;
    target.llCondition = null;
    target.llReset = null;
    target.tvBrand = null;
    target.ivBrandArrow = null;
    target.tvPrice = null;
    target.ivPriceArrow = null;
    target.tvLocal = null;
    target.ivLocalArrow = null;
    target.rlNav = null;
    target.mRefresh = null;
    target.ivTop = null;
    target.ivCompare = null;
    target.floatButton = null;
    target.topTitleFl = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment.
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewLocal.setOnClickListener(null);
    viewLocal = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCompare.setOnClickListener(null);
    viewCompare = null;
    viewTrail.setOnClickListener(null);
    viewTrail = null;
  }
}
