/*
 * Binds the dialog's four text views to its fields and wires each one to onClickEvent, following
 * ButterKnife's Unbinder contract. The constructor finds each view in the source view, casts it to
 * TextView and attaches a debouncing click listener; unbind undoes all of this and may run only
 * once. The views are also kept in this class's own fields, so their listeners can still be
 * cleared after the dialog's fields are set to null.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class PrivacyNoticeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
   */
  private PrivacyNoticeDialog target;

  private View registerContractView;
  private View privacyContractView;
  private View cancelView;
  private View confirmView;

  @UiThread
  public PrivacyNoticeDialog_ViewBinding(PrivacyNoticeDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout,
    // so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_register_contract, "field 'tvRegisterContract' and method 'onClickEvent'");
    target.tvRegisterContract = Utils.castView(view, R.id.tv_register_contract, "field 'tvRegisterContract'", TextView.class);
    registerContractView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_contract, "field 'tvPrivacyContract' and method 'onClickEvent'");
    target.tvPrivacyContract = Utils.castView(view, R.id.tv_privacy_contract, "field 'tvPrivacyContract'", TextView.class);
    privacyContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickEvent'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickEvent'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call to unbind
    // throws instead of clearing twice.
    PrivacyNoticeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterContract = null;
    target.tvPrivacyContract = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Clearing the listeners removes the views' references to the dialog that the anonymous
    // listeners hold.
    registerContractView.setOnClickListener(null);
    registerContractView = null;
    privacyContractView.setOnClickListener(null);
    privacyContractView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
