/*
 * Fills six view fields of AddCarLifeActivity from a root view and calls confirm when btn_confirm
 * is clicked. unbind later nulls those fields and detaches the button's listener. Every lookup is
 * required, so the layout must already be set when the binding is made.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * Sets AddCarLifeActivity's view fields and wires btn_confirm to confirm().
 */
public final class AddCarLifeActivity_ViewBinding implements Unbinder {
  private AddCarLifeActivity target;

  /**
   * Kept only so unbind can remove the confirm listener, because btn_confirm has no field in the
   * activity.
   */
  private View btnConfirmView;

  @UiThread
  public AddCarLifeActivity_ViewBinding(AddCarLifeActivity target) {
    // Searches from the window's decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCarLifeActivity_ViewBinding(final AddCarLifeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // or has the wrong view type.
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", RelativeLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    btnConfirmView = view;
    // The debounced listener ignores a second click delivered before clicks are re-enabled, so a
    // quick double tap runs confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    AddCarLifeActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_right = null;
    target.iv_right = null;
    target.rv_type = null;
    target.rv_content = null;
    target.et_address = null;
    target.et_content = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
