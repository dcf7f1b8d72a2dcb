/*
 * Binds MdcListFragment's refresh layout, RecyclerView and root LinearLayout from the inflated
 * view when constructed, and clears those three fields again on unbind. The constructor must run
 * on the UI thread before the fragment uses the fields, and unbind works only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class MdcListFragment_ViewBinding implements Unbinder {
  private MdcListFragment target;

  @UiThread
  public MdcListFragment_ViewBinding(MdcListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has the wrong type,
    // so all three fields are non-null after construction.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rvMdc = Utils.findRequiredViewAsType(source, R.id.rv_mdc, "field 'rvMdc'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MdcListFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.rvMdc = null;
    target.llRoot = null;
  }
}
