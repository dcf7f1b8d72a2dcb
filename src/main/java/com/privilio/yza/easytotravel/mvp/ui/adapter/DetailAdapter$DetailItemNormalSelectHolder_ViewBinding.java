/*
 * Connects a DetailAdapter.DetailItemNormalSelectHolder to its row views and releases them, as a
 * ButterKnife Unbinder. The constructor fills the holder's three public view fields from the
 * source by id. unbind drops its own target reference before it clears those fields, so calling it
 * twice throws IllegalStateException.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class DetailAdapter$DetailItemNormalSelectHolder_ViewBinding implements Unbinder {
  private DetailAdapter.DetailItemNormalSelectHolder target;

  @UiThread
  public DetailAdapter$DetailItemNormalSelectHolder_ViewBinding(DetailAdapter.DetailItemNormalSelectHolder target,
      View source) {
    this.target = target;

    target.fieldDesText = Utils.findRequiredViewAsType(source, R.id.field_des_text, "field 'fieldDesText'", TextView.class);
    target.fieldDataChooseText = Utils.findRequiredViewAsType(source, R.id.field_data_choose_text, "field 'fieldDataChooseText'", TextView.class);
    // The divider is looked up without a type, so any View subclass in the layout is accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.DetailItemNormalSelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldDesText = null;
    target.fieldDataChooseText = null;
    target.dividerView = null;
  }
}
