/*
 * Binds the views of a HomeFragment layout to the fragment's fields and sends clicks on four views
 * to its methods, using ButterKnife's Utils to look up each id in the source view. Each lookup is
 * required, so a missing id or a view of the wrong type throws while the constructor runs. The
 * constructor runs on the UI thread once the layout exists. unbind releases everything and works
 * only once, because it clears target and a second call then throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listener; the fragment's own rlSearch field is cleared
   * separately.
   */
  private View rlSearchView;

  private View ivCallView;

  private View ivTopView;

  /**
   * ll_location has a click handler but no fragment field, so this is the binding's only reference
   * to that view.
   */
  private View llLocationView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if rl_search is absent, naming both
    // the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'goSearch'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls goSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearch();
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'call'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'backTop'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backTop();
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // Only the method is named here because this view is bound to a handler and to no field.
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'goLocation'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means only this call passes the check above.
    this.target = null;

    target.rlSearch = null;
    target.ivSearch = null;
    target.rlTitle = null;
    target.rvHome = null;
    target.tvHint = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.ivCall = null;
    target.ivTop = null;
    target.mRefresh = null;

    // Each anonymous listener captures the fragment, so removing it stops the view from keeping
    // the fragment reachable after unbinding.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivCallView.setOnClickListener(null);
    ivCallView = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
