/*
 * Binds the three views VehicleModelFragment declares with @BindView (the RecyclerView, the
 * SwipeRefreshLayout and the MultiStatusPage) from the source view by id, and nulls them on
 * unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.widget.MultiStatusPage;

public class VehicleModelFragment_ViewBinding implements Unbinder {
  private VehicleModelFragment target;

  @UiThread
  public VehicleModelFragment_ViewBinding(VehicleModelFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated view or the view has another type,
    // so the fragment's layout must contain all three with matching types.
    target.mCarModuleRv = Utils.findRequiredViewAsType(source, R.id.car_module_list_rv, "field 'mCarModuleRv'", RecyclerView.class);
    target.swpRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_module_list_swp_refresh, "field 'swpRefreshLayout'", SwipeRefreshLayout.class);
    target.default_page_view = Utils.findRequiredViewAsType(source, R.id.default_page_view, "field 'default_page_view'", MultiStatusPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleModelFragment target = this.target;
    // Guards against a second unbind; target is cleared right after this check, so any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so fragment code that runs later and touches them would
    // fail.
    target.mCarModuleRv = null;
    target.swpRefreshLayout = null;
    target.default_page_view = null;
  }
}
