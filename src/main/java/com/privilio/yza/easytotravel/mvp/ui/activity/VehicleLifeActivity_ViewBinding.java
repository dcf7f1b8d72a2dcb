/*
 * Connects VehicleLifeActivity's annotated view fields and the click handler of its add view, and
 * releases them in unbind. The two-argument constructor finds views under source, and the
 * one-argument form uses the activity's decor view. Any required view that is missing fails at
 * binding time.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class VehicleLifeActivity_ViewBinding implements Unbinder {
  private VehicleLifeActivity target;

  private View viewAdd;

  @UiThread
  public VehicleLifeActivity_ViewBinding(VehicleLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleLifeActivity_ViewBinding(final VehicleLifeActivity target, View source) {
    this.target = target;

    View view;
    target.rvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'rvLife'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add, "method 'add'");
    viewAdd = view;
    // The debouncing listener forwards clicks to add() and ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleLifeActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLife = null;
    target.ivRight = null;
    target.mRefresh = null;

    // Removes the listener so the click handler no longer holds a reference to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
