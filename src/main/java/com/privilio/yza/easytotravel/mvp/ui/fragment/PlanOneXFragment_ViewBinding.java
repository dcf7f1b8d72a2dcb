/*
 * Fills PlanOneXFragment's six annotated view fields from an inflated layout and routes btn_ok
 * clicks to its ok() method. unbind reverses this by nulling the fields and removing the listener.
 * It can be called only once per binding.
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

public class PlanOneXFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind can be detected.
   */
  private PlanOneXFragment target;

  /**
   * Held only so that unbind can detach the listener.
   */
  private View btnOk;

  @UiThread
  public PlanOneXFragment_ViewBinding(final PlanOneXFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted field name appears in the
    // message.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.rvFirstRate = Utils.findRequiredViewAsType(source, R.id.rv_first_rate, "field 'rvFirstRate'", RecyclerView.class);
    target.tvOneXTerm = Utils.findRequiredViewAsType(source, R.id.tv_one_x_term, "field 'tvOneXTerm'", TextView.class);
    target.tvOneXLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_x_last_money, "field 'tvOneXLastMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    btnOk = view;
    // Debouncing ignores a click that follows too closely on another, so ok() is not triggered
    // twice by one quick double tap.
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
    PlanOneXFragment target = this.target;
    // A repeated unbind stops here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPay = null;
    target.tvMonth = null;
    target.tvTerm = null;
    target.rvFirstRate = null;
    target.tvOneXTerm = null;
    target.tvOneXLastMoney = null;

    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
