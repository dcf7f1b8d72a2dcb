/*
 * Connects QualityTestFragment's fields and its onClick handler to views in the inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type and stores it in
 * the fragment. Four clickable views get listeners that forward to target.onClick, and this class
 * keeps them so unbind can detach those listeners. unbind clears the fragment's fields and the
 * listeners and may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class QualityTestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private QualityTestFragment target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View viewSendCode;

  private View viewCard;

  private View viewContract;

  private View viewOk;

  @UiThread
  public QualityTestFragment_ViewBinding(final QualityTestFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here with an exception naming the field,
    // instead of failing later as a null or cast error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_send_code is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a quick
    // double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // flt_card, tv_contract and btn_ok get only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.flt_card, "method 'onClick'");
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "method 'onClick'");
    viewContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityTestFragment target = this.target;
    // A second unbind throws here instead of acting on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvCardType = null;
    target.etCard = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.checkbox = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewContract.setOnClickListener(null);
    viewContract = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
