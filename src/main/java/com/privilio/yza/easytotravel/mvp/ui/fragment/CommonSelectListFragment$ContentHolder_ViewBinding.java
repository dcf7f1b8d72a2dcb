/*
 * Binds a list row's name label and picture to their views in the row layout, and clears both
 * fields on unbind. findRequiredViewAsType throws if either id is absent or the view has another
 * type, so the row layout must contain both.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class CommonSelectListFragment$ContentHolder_ViewBinding implements Unbinder {
  private CommonSelectListFragment.ContentHolder target;

  @UiThread
  public CommonSelectListFragment$ContentHolder_ViewBinding(CommonSelectListFragment.ContentHolder target,
      View source) {
    this.target = target;

    target.content_name_text = Utils.findRequiredViewAsType(source, R.id.content_name_text, "field 'content_name_text'", TextView.class);
    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectListFragment.ContentHolder target = this.target;
    // A second unbind throws instead of quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_name_text = null;
    target.item_image = null;
  }
}
