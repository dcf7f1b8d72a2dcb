/*
 * Looks up the content container and back toolbar view in the activity's layout, stores them on
 * the activity's fields, and clears them on unbind, which throws if run twice.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class CustomizationVehicleActivity_ViewBinding implements Unbinder {
  private CustomizationVehicleActivity target;

  @UiThread
  public CustomizationVehicleActivity_ViewBinding(CustomizationVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizationVehicleActivity_ViewBinding(CustomizationVehicleActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if either id is missing from the layout.
    target.content_view = Utils.findRequiredView(source, R.id.content_view, "field 'content_view'");
    target.toolbar_back = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizationVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_view = null;
    target.toolbar_back = null;
  }
}
