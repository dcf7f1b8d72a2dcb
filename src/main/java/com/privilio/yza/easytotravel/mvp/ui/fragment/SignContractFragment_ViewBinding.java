/*
 * Binds SignContractFragment's refresh layout and contract list from the inflated layout. It
 * forwards debounced clicks on btn_done to done. unbind nulls those fields and detaches the
 * listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class SignContractFragment_ViewBinding implements Unbinder {
  private SignContractFragment target;

  /**
   * Kept only so unbind can remove the done button's listener.
   */
  private View viewDone;

  @UiThread
  public SignContractFragment_ViewBinding(final SignContractFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvContract = Utils.findRequiredViewAsType(source, R.id.rv_contract, "field 'rvContract'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'done'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignContractFragment target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvContract = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
