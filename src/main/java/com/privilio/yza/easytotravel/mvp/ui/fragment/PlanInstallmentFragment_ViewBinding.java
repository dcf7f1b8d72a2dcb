/*
 * Connects PlanInstallmentFragment's annotated view fields and its ok() handler to views in an
 * inflated layout, and undoes this in unbind. The constructor fills six fields and wires the
 * confirm button. unbind nulls them and detaches the listener, and it may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class PlanInstallmentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PlanInstallmentFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View btnOk;

  @UiThread
  public PlanInstallmentFragment_ViewBinding(final PlanInstallmentFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.rvTrFirstRate = Utils.findRequiredViewAsType(source, R.id.rv_tr_first_rate, "field 'rvTrFirstRate'", RecyclerView.class);
    target.rvMonthTerm = Utils.findRequiredViewAsType(source, R.id.rv_month_term, "field 'rvMonthTerm'", RecyclerView.class);
    target.rvRemaining = Utils.findRequiredViewAsType(source, R.id.rv_remaining, "field 'rvRemaining'", RecyclerView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    btnOk = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not call ok() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanInstallmentFragment target = this.target;
    // A second call fails here instead of dereferencing the cleared button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrFirstRate = null;
    target.rvMonthTerm = null;
    target.rvRemaining = null;
    target.tvPay = null;
    target.tvMonth = null;
    target.tvRemaining = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
