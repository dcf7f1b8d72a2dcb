/*
 * Binds VehicleSeriesSelectFragment's RecyclerView field to the view with id content_recycler_view
 * and clears it on unbind; ButterKnife.bind in the fragment finds this class by its name.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class VehicleSeriesSelectFragment_ViewBinding implements Unbinder {
  private VehicleSeriesSelectFragment target;

  @UiThread
  public VehicleSeriesSelectFragment_ViewBinding(VehicleSeriesSelectFragment target,
      View source) {
    this.target = target;

    // Throws if content_recycler_view is missing from the source view or is not a RecyclerView.
    target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'indexAbleLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleSeriesSelectFragment target = this.target;
    // A second unbind throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexAbleLayout = null;
  }
}
