/*
 * Binds CouponActivity's four view fields and two click handlers on construction, and undoes both
 * in unbind. btn_not_use is found once and serves as both the btnNotUse field and the notUse click
 * target. iv_back is bound only for its click. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * ButterKnife binding for CouponActivity: the list, its refresh layout, the title, and the back
 * and "not use" buttons.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for the back view.
   */
  private View backView;

  private View notUseView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_not_use, "field 'btnNotUse' and method 'notUse'");
    target.btnNotUse = Utils.castView(view, R.id.btn_not_use, "field 'btnNotUse'", Button.class);
    // The same instance becomes the field and the click target, so unbind removes the listener
    // from the very button the activity holds.
    notUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before any field is cleared, so a repeated call fails at the
    // check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
    target.tvTitle = null;
    target.btnNotUse = null;

    // Removing the listeners drops their captured reference to the activity.
    notUseView.setOnClickListener(null);
    notUseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
