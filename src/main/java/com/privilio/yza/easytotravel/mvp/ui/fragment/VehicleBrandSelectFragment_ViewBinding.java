/*
 * Binds VehicleBrandSelectFragment's indexAbleLayout field to the view with id index_able_Layout
 * and clears it again on unbind; ButterKnife.bind in the fragment finds this class by its name.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class VehicleBrandSelectFragment_ViewBinding implements Unbinder {
  private VehicleBrandSelectFragment target;

  @UiThread
  public VehicleBrandSelectFragment_ViewBinding(VehicleBrandSelectFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, naming the quoted field in the message.
    target.indexAbleLayout = Utils.findRequiredViewAsType(source, R.id.index_able_Layout, "field 'indexAbleLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleBrandSelectFragment target = this.target;
    // A second unbind throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexAbleLayout = null;
  }
}
