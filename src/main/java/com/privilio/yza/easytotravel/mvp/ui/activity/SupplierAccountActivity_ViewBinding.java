/*
 * Looks up SupplierAccountActivity's six text views by id, assigns them to its fields, and clears
 * them in unbind. With no click handlers, the only reference this object holds is the target
 * activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class SupplierAccountActivity_ViewBinding implements Unbinder {
  private SupplierAccountActivity target;

  @UiThread
  public SupplierAccountActivity_ViewBinding(SupplierAccountActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierAccountActivity_ViewBinding(SupplierAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not a TextView, so showSupplierAccount can count on all six being set.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvMainBody = Utils.findRequiredViewAsType(source, R.id.tv_main_body, "field 'tvMainBody'", TextView.class);
    target.tvMainDetail = Utils.findRequiredViewAsType(source, R.id.tv_main_detail, "field 'tvMainDetail'", TextView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.tvBusinessDetail = Utils.findRequiredViewAsType(source, R.id.tv_business_detail, "field 'tvBusinessDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierAccountActivity target = this.target;
    // A second unbind throws, and once the fields below are nulled, showSupplierAccount would
    // throw NullPointerException if it ran with an active session.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvAccount = null;
    target.tvMainBody = null;
    target.tvMainDetail = null;
    target.tvBusiness = null;
    target.tvBusinessDetail = null;
  }
}
