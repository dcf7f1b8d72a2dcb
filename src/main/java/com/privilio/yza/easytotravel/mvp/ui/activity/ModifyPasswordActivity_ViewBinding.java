/*
 * Connects a ModifyPasswordActivity to its layout. It fills the three password fields from views
 * found under a root view and routes clicks on the confirm button and the forget link to confirm()
 * and forget(). unbind undoes all of it.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already cleared.
   */
  private ModifyPasswordActivity target;

  private View confirmView;

  private View forgetView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etReNew = Utils.findRequiredViewAsType(source, R.id.et_re_new, "field 'etReNew'", EditText.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // ends up in that error's message.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    confirmView = view;
    // The debouncing listener ignores repeat taps until it re-enables, so a double tap does not
    // send two password requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'forget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Calling unbind a second time throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOld = null;
    target.etNew = null;
    target.etReNew = null;

    // The listeners are removed so the views no longer reach the activity through the bound
    // callbacks.
    confirmView.setOnClickListener(null);
    confirmView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
