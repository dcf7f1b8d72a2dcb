/*
 * Finds PayPlanActivity's tab layout and view pager by id and stores them in its fields, throwing
 * a descriptive exception if either is missing or has the wrong type; unbind clears both and may
 * run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

public class PayPlanActivity_ViewBinding implements Unbinder {
  private PayPlanActivity target;

  @UiThread
  public PayPlanActivity_ViewBinding(PayPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPlanActivity_ViewBinding(PayPlanActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPlanActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
