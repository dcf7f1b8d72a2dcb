package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.privilio.yza.easytotravel.R;

/**
 * <p>上传证件</p>
 */
public class UploadCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the certificate activity only between bind and unbind. Null means already unbound.
   */
  private UploadCertificateActivity target;

  @UiThread
  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCertificateActivity_ViewBinding(UploadCertificateActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view type doesn't match the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCertificateActivity target = this.target;
    // A second unbind() is rejected here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
