/*
 * Connects the instalment fragment's twelve view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. The constructor assigns each field once. unbind may run
 * only once, and a second call throws.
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

public class InstalmentFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks that the bindings were cleared.
   */
  private InstalmentFragment target;

  @UiThread
  public InstalmentFragment_ViewBinding(InstalmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the requested type, and the quoted field name goes into that error message.
    target.mTvACarBrand = Utils.findRequiredViewAsType(source, R.id.tv_a_car_brand, "field 'mTvACarBrand'", TextView.class);
    target.mTvACarModel = Utils.findRequiredViewAsType(source, R.id.tv_a_car_model, "field 'mTvACarModel'", TextView.class);
    target.mTvAFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_a_first_pay, "field 'mTvAFirstPay'", TextView.class);
    target.mTvAMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_a_month_pay, "field 'mTvAMonthPay'", TextView.class);
    target.mTvALastPay = Utils.findRequiredViewAsType(source, R.id.tv_a_last_pay, "field 'mTvALastPay'", TextView.class);
    target.mTvBCarBrand = Utils.findRequiredViewAsType(source, R.id.tv_b_car_brand, "field 'mTvBCarBrand'", TextView.class);
    target.mTvBCarModel = Utils.findRequiredViewAsType(source, R.id.tv_b_car_model, "field 'mTvBCarModel'", TextView.class);
    target.mTvBFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_b_first_pay, "field 'mTvBFirstPay'", TextView.class);
    target.mTvBMonthPay = Utils.findRequiredViewAsType(source, R.id.tv_b_month_pay, "field 'mTvBMonthPay'", TextView.class);
    target.mTvBLastPay = Utils.findRequiredViewAsType(source, R.id.tv_b_last_pay, "field 'mTvBLastPay'", TextView.class);
    target.mRvFirstPay = Utils.findRequiredViewAsType(source, R.id.recycler_first_pay, "field 'mRvFirstPay'", RecyclerView.class);
    target.mRvNum = Utils.findRequiredViewAsType(source, R.id.recycler_num, "field 'mRvNum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and nulled before the fields are cleared, so a repeated call
    // sees null and throws instead of clearing twice.
    InstalmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be freed while the fragment
    // object lives on.
    target.mTvACarBrand = null;
    target.mTvACarModel = null;
    target.mTvAFirstPay = null;
    target.mTvAMonthPay = null;
    target.mTvALastPay = null;
    target.mTvBCarBrand = null;
    target.mTvBCarModel = null;
    target.mTvBFirstPay = null;
    target.mTvBMonthPay = null;
    target.mTvBLastPay = null;
    target.mRvFirstPay = null;
    target.mRvNum = null;
  }
}
