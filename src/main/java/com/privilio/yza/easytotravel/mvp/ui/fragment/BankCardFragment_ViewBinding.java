/*
 * Wires BankCardFragment to its layout in the ButterKnife style. The constructor looks up each
 * required view in source, casts it into the matching fragment field and, for five of them,
 * attaches a debouncing click listener that forwards to the fragment's handler. It also keeps
 * those five views so unbind can later clear the fragment's fields and detach every listener.
 * unbind may run only once per binding.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class BankCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private BankCardFragment target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View layoutFrontView;
  private View layoutBackView;
  private View btnUploadView;
  private View layoutBankView;
  private View tvIdentifyView;

  @UiThread
  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a layout change fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.layout_front, "field 'layoutFront' and method 'font'");
    target.layoutFront = Utils.castView(view, R.id.layout_front, "field 'layoutFront'", RelativeLayout.class);
    layoutFrontView = view;
    // The debouncing listener drops extra clicks that arrive before its reset runs, so a double
    // tap launches the camera only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.font();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'back'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'upload1'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upload1();
      }
    });
    // Views without click handlers are looked up and cast in one call and need no stored
    // reference.
    target.ivFont = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bank, "field 'layoutBank' and method 'bank'");
    target.layoutBank = Utils.castView(view, R.id.layout_bank, "field 'layoutBank'", RelativeLayout.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bank();
      }
    });
    target.etBanknum = Utils.findRequiredViewAsType(source, R.id.et_banknum, "field 'etBanknum'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    // The verify-code label is both a bound field and the trigger for requestVerifyCode.
    view = Utils.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify' and method 'identify'");
    target.tvIdentify = Utils.castView(view, R.id.tv_identify, "field 'tvIdentify'", TextView.class);
    tvIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.identify();
      }
    });
    target.etIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'etIdNo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    BankCardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the released views be collected; the fragment must
    // not touch them after this.
    target.layoutFront = null;
    target.layoutBack = null;
    target.btnUpload = null;
    target.ivFont = null;
    target.ivBack = null;
    target.etName = null;
    target.tvBank = null;
    target.layoutBank = null;
    target.etBanknum = null;
    target.etPhone = null;
    target.etIdentify = null;
    target.tvIdentify = null;
    target.etIdNo = null;

    // Detaching the listeners removes each view's reference back to the fragment.
    layoutFrontView.setOnClickListener(null);
    layoutFrontView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
    tvIdentifyView.setOnClickListener(null);
    tvIdentifyView = null;
  }
}
