/*
 * Binds SchemeFragment2's tab layout, pager and divider from the inflated root by id, and fails if
 * any of them is missing. unbind sets the fields back to null.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

public class SchemeFragment2_ViewBinding implements Unbinder {
  private SchemeFragment2 target;

  @UiThread
  public SchemeFragment2_ViewBinding(SchemeFragment2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so the
    // layout must contain both views with these exact classes.
    target.subTabLayout = Utils.findRequiredViewAsType(source, R.id.sub_tab_layout, "field 'subTabLayout'", CommonTabLayout.class);
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.content_view_pager, "field 'contentViewPager'", ViewPager.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeFragment2 target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTabLayout = null;
    target.contentViewPager = null;
    target.divider = null;
  }
}
