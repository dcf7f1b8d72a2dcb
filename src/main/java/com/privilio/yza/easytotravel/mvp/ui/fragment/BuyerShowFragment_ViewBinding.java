/*
 * Binds BuyerShowFragment's four view fields from the inflated layout and sends clicks on the show
 * button to goShow through a debouncing listener. The button view is also stored so unbind can
 * remove that listener. unbind clears the fragment's fields and throws if called a second time.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.youth.banner.Banner;

public class BuyerShowFragment_ViewBinding implements Unbinder {
  private BuyerShowFragment fragment;

  private View showButtonView;

  @UiThread
  public BuyerShowFragment_ViewBinding(final BuyerShowFragment fragment, View source) {
    this.fragment = fragment;

    fragment.rvShow = Utils.findRequiredViewAsType(source, R.id.rv_show, "field 'rvShow'", RecyclerView.class);
    View view;
    // btn_show is looked up once and used twice: as the btnShow field after a checked cast, and as
    // the click source. The description names both for lookup errors.
    view = Utils.findRequiredView(source, R.id.btn_show, "field 'btnShow' and method 'goShow'");
    fragment.btnShow = Utils.castView(view, R.id.btn_show, "field 'btnShow'", Button.class);
    showButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.goShow();
      }
    });
    fragment.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    fragment.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerShowFragment target = fragment;
    // A null fragment marks bindings as already cleared, so a repeated unbind fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.rvShow = null;
    target.btnShow = null;
    target.mRefresh = null;
    target.banner = null;

    // Removing the listener drops its reference to the fragment, so the button no longer holds on
    // to it.
    showButtonView.setOnClickListener(null);
    showButtonView = null;
  }
}
