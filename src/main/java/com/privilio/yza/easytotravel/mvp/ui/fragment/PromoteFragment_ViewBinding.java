/*
 * Connects PromoteFragment's bound fields and click methods to views in its inflated layout. The
 * constructor finds each required view in source, assigns banner, rvActive and tvLocation on the
 * fragment, and wraps each of the seven click methods in a DebouncingOnClickListener that calls
 * back into the fragment. Each clickable view is kept in a field so unbind can detach its
 * listener. unbind clears the fragment's view fields and every listener, and a second call throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.zhouwei.mzbanner.MZBannerView;

public class PromoteFragment_ViewBinding implements Unbinder {
  private PromoteFragment target;

  private View view2131296870;

  private View view2131297080;

  private View view2131296892;

  private View view2131296907;

  private View view2131296836;

  private View view2131296839;

  private View view2131296694;

  @UiThread
  public PromoteFragment_ViewBinding(final PromoteFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment right after each lookup keeps the
    // view for unbind.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.rvActive = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'rvActive'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'goLocation'");
    view2131296870 = view;
    // Debouncing ignores a click that arrives while an earlier one is still being handled, so a
    // fast double tap runs goLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'goSearch'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reduce, "method 'reduce'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'share'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer_show, "method 'show'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_life, "method 'life'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.life();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call, "method 'call'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first so any repeated unbind reaches the guard above and throws.
    this.target = null;

    // Dropping these references stops the fragment from holding views it no longer owns.
    target.banner = null;
    target.rvActive = null;
    target.tvLocation = null;

    // Removing the listeners cuts the views' references back to the fragment held by the anonymous
    // listeners.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
