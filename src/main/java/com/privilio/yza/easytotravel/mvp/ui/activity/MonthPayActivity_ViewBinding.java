/*
 * Fills MonthPayActivity's pager and tab layout from views under a root view; either lookup throws
 * if its view is missing or has the wrong type. unbind clears both fields and the target. No click
 * handlers are bound here.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class MonthPayActivity_ViewBinding implements Unbinder {
  private MonthPayActivity target;

  @UiThread
  public MonthPayActivity_ViewBinding(MonthPayActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthPayActivity_ViewBinding(MonthPayActivity target, View source) {
    this.target = target;

    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ViewPager.class);
    target.indicateTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'indicateTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthPayActivity target = this.target;
    // Marks the binding cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentViewPager = null;
    target.indicateTab = null;
  }
}
