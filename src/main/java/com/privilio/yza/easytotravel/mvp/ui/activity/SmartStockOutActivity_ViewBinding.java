/*
 * Binds the pager and step indicator fields of SmartStockOutActivity to views in its layout, and
 * clears them again on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.widget.HorizontalStepView;
import com.privilio.yza.easytotravel.mvp.ui.widget.NoScrollViewPager;

public class SmartStockOutActivity_ViewBinding implements Unbinder {
  private SmartStockOutActivity target;

  @UiThread
  public SmartStockOutActivity_ViewBinding(SmartStockOutActivity target) {
    // With no view given, the window's decor view is the root searched, so the whole activity
    // layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartStockOutActivity_ViewBinding(SmartStockOutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // field's type, so a layout change fails at bind time rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.stepView, "field 'stepView'", HorizontalStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartStockOutActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.stepView = null;
  }
}
