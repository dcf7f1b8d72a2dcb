/*
 * Connects a DetailAdapter.DetailItemNormalClickIncreaseHolder to its row views and later releases
 * them, as a ButterKnife Unbinder. The constructor looks up each view in the source by id and
 * stores it in the holder's package-visible fields. unbind first clears its own target, so a
 * second call throws IllegalStateException, and then nulls every field the constructor set.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class DetailAdapter$DetailItemNormalClickIncreaseHolder_ViewBinding implements Unbinder {
  private DetailAdapter.DetailItemNormalClickIncreaseHolder target;

  @UiThread
  public DetailAdapter$DetailItemNormalClickIncreaseHolder_ViewBinding(DetailAdapter.DetailItemNormalClickIncreaseHolder target,
      View source) {
    this.target = target;

    // The required lookups fail when an id is absent, so the row layout must contain all five ids;
    // divider_view is looked up without a type cast.
    target.field_des_text = Utils.findRequiredViewAsType(source, R.id.field_des_text, "field 'field_des_text'", TextView.class);
    target.decrease_btn = Utils.findRequiredViewAsType(source, R.id.decrease_btn, "field 'decrease_btn'", Button.class);
    target.increase_btn = Utils.findRequiredViewAsType(source, R.id.increase_btn, "field 'increase_btn'", Button.class);
    target.field_fill_text = Utils.findRequiredViewAsType(source, R.id.field_fill_text, "field 'field_fill_text'", TextView.class);
    target.divider_view = Utils.findRequiredView(source, R.id.divider_view, "field 'divider_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.DetailItemNormalClickIncreaseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.field_des_text = null;
    target.decrease_btn = null;
    target.increase_btn = null;
    target.field_fill_text = null;
    target.divider_view = null;
  }
}
