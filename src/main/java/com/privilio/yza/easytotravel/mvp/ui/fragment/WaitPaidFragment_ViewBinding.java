/*
 * Connects WaitPaidFragment's rv field to the RecyclerView with id rv inside a given view and
 * clears it again on unbind. The binding holds the target until unbind, which may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class WaitPaidFragment_ViewBinding implements Unbinder {
  private WaitPaidFragment target;

  @UiThread
  public WaitPaidFragment_ViewBinding(WaitPaidFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view with id rv is missing, and its error names field
    // 'rv'.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPaidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.rv = null;
  }
}
