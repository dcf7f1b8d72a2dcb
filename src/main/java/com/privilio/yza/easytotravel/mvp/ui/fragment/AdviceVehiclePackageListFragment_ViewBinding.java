/*
 * Binds the rv_car RecyclerView from the inflated view into the fragment's recyclerView field and
 * nulls it again on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class AdviceVehiclePackageListFragment_ViewBinding implements Unbinder {
  private AdviceVehiclePackageListFragment target;

  @UiThread
  public AdviceVehiclePackageListFragment_ViewBinding(AdviceVehiclePackageListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_car is absent or is not a RecyclerView, naming the field
    // in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_car, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceVehiclePackageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.recyclerView = null;
  }
}
