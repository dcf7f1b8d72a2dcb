/*
 * Connects a DetailItemNormalEditHolder to the views in its row layout and later clears those
 * links. The constructor looks up each view by id in source and stores it in the matching holder
 * field; unbind nulls those fields and its own holder reference, so it may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class DetailItemNormalEditHolder_ViewBinding implements Unbinder {
  private DetailItemNormalEditHolder holder;

  @UiThread
  public DetailItemNormalEditHolder_ViewBinding(DetailItemNormalEditHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from source, and the typed ones also require the view
    // to be of the given class, so the layout must match these widget types.
    holder.field_des_text = Utils.findRequiredViewAsType(source, R.id.field_des_text, "field 'field_des_text'", TextView.class);
    holder.fieldFillEdit = Utils.findRequiredViewAsType(source, R.id.field_fill_edit, "field 'fieldFillEdit'", EditText.class);
    holder.divider_view = Utils.findRequiredView(source, R.id.divider_view, "field 'divider_view'");
    holder.rightBtnText = Utils.findRequiredViewAsType(source, R.id.right_btn_text, "field 'rightBtnText'", TextView.class);
    holder.rightDrawable = Utils.findRequiredViewAsType(source, R.id.right_drawable, "field 'rightDrawable'", ImageView.class);
    holder.verticalDividerView = Utils.findRequiredView(source, R.id.vertical_divider_view, "field 'verticalDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailItemNormalEditHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind fail at the null check
    // above.
    this.holder = null;

    holder.field_des_text = null;
    holder.fieldFillEdit = null;
    holder.divider_view = null;
    holder.rightBtnText = null;
    holder.rightDrawable = null;
    holder.verticalDividerView = null;
  }
}
