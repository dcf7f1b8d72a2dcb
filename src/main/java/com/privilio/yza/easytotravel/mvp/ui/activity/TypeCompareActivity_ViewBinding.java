/*
 * Binds TypeCompareActivity's four view fields under the given root, or under the window's decor
 * view for the one-argument constructor. Clicks on tv_right go to choose() and clicks on
 * btn_compare go to compare(), both through debouncing listeners. rvCompare and rlContent are
 * bound as fields only, with no listener. unbind nulls the fields, detaches the two click
 * listeners, and throws if it is called a second time.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class TypeCompareActivity_ViewBinding implements Unbinder {
  private TypeCompareActivity target;

  /**
   * Only the two views that get click listeners are kept, so unbind can detach them.
   */
  private View tvRightView;
  private View btnCompareView;

  @UiThread
  public TypeCompareActivity_ViewBinding(TypeCompareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeCompareActivity_ViewBinding(final TypeCompareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'choose'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
    // Bound without a listener; the activity attaches its adapter and callbacks itself.
    target.rvCompare = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'rvCompare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_compare, "field 'btnCompare' and method 'compare'");
    target.btnCompare = Utils.castView(view, R.id.btn_compare, "field 'btnCompare'", Button.class);
    btnCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compare();
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeCompareActivity target = this.target;
    // The target is set to null on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.rvCompare = null;
    target.btnCompare = null;
    target.rlContent = null;

    // Detaching the listeners stops both views from keeping a reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnCompareView.setOnClickListener(null);
    btnCompareView = null;
  }
}
