/*
 * Binds ApplyStoreFragment's rv RecyclerView and tv_address TextView into the fragment's fields
 * and nulls them on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ApplyStoreFragment_ViewBinding implements Unbinder {
  private ApplyStoreFragment target;

  @UiThread
  public ApplyStoreFragment_ViewBinding(ApplyStoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a wrong layout
    // fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw, so the fields are reset only
    // once.
    this.target = null;

    target.recyclerView = null;
    target.tvAddress = null;
  }
}
