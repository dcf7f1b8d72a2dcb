/*
 * Binds the activity's refresh and rv_car views into its fields, requiring both to exist with the
 * expected types, and clears those fields on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class AdviceVehicleListActivity_ViewBinding implements Unbinder {
  private AdviceVehicleListActivity target;

  @UiThread
  public AdviceVehicleListActivity_ViewBinding(AdviceVehicleListActivity target) {
    // With no source view given, it searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceVehicleListActivity_ViewBinding(AdviceVehicleListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceVehicleListActivity target = this.target;
    // unbind works once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
