/*
 * Binds CertificationActivity's three input fields and routes btn_ok clicks to ok(). unbind()
 * releases them and may run only once.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View viewOk;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Searches for ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or is not an EditText, and names the field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'ok'");
    viewOk = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so one quick double tap submits once.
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
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind() throw.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etCard = null;

    // Removing the listener stops a late click from reaching the released activity.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
