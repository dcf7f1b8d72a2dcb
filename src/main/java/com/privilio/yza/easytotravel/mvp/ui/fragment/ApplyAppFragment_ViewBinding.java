/*
 * Binds ApplyAppFragment's rv RecyclerView and btn_ok button, routing button clicks to
 * target.ok(), and undoes both on unbind.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ApplyAppFragment_ViewBinding implements Unbinder {
  private ApplyAppFragment target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View okButton;

  @UiThread
  public ApplyAppFragment_ViewBinding(final ApplyAppFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    okButton = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap calls
    // ok only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAppFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the views twice.
    this.target = null;

    target.recyclerView = null;

    okButton.setOnClickListener(null);
    okButton = null;
  }
}
