/*
 * Binds QualitySucFragment's tabLayout and viewPager fields to the tabLayout and pager views of
 * its layout, failing in the constructor if either is missing or of the wrong type. unbind clears
 * both fields once and throws if called again.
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

public class QualitySucFragment_ViewBinding implements Unbinder {
  private QualitySucFragment target;

  @UiThread
  public QualitySucFragment_ViewBinding(QualitySucFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualitySucFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind reaches the guard above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
