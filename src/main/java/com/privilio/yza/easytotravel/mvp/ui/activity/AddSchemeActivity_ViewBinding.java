/*
 * Fills rvScheme and tvRight of AddSchemeActivity from a root view. It routes clicks on ll_add to
 * addNewItem and clicks on toolbar_right to save, so each tap on the add row appends one blank
 * entry. unbind nulls the two fields and detaches both listeners.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class AddSchemeActivity_ViewBinding implements Unbinder {
  private AddSchemeActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; neither has a field in the
   * activity.
   */
  private View llAddView;

  private View toolbarRightView;

  @UiThread
  public AddSchemeActivity_ViewBinding(AddSchemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSchemeActivity_ViewBinding(final AddSchemeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws an IllegalStateException that names the field.
    target.rvScheme = Utils.findRequiredViewAsType(source, R.id.rv_scheme, "field 'rvScheme'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'addNewItem'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'save'");
    toolbarRightView = view;
    // Debouncing drops a rapid second tap, so a double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSchemeActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScheme = null;
    target.tvRight = null;

    llAddView.setOnClickListener(null);
    llAddView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
