/*
 * Connects the fragment's fields to views in the inflated layout by id and casts each one to its
 * field type. The front and back layouts and the upload button route taps to front, back and
 * upload1. Those three views are kept so unbind can detach their listeners. unbind clears every
 * bound field and may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class IdentifyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private IdentifyFragment target;

  private View viewLayoutFront;

  private View viewLayoutBack;

  private View viewBtnUpload;

  @UiThread
  public IdentifyFragment_ViewBinding(final IdentifyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.layout_front, "field 'layoutFront' and method 'front'");
    target.layoutFront = Utils.castView(view, R.id.layout_front, "field 'layoutFront'", RelativeLayout.class);
    viewLayoutFront = view;
    // The debouncing listener ignores a quick repeated tap, so a double tap does not open the
    // camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.front();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'back'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", EditText.class);
    target.etDeadline = Utils.findRequiredViewAsType(source, R.id.et_deadline, "field 'etDeadline'", EditText.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRegist = Utils.findRequiredViewAsType(source, R.id.et_regist, "field 'etRegist'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'upload1'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    viewBtnUpload = view;
    // Passes upload taps through the same debouncing, which keeps a double tap from sending two
    // submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload1();
      }
    });
    target.ivFont = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFront = null;
    target.layoutBack = null;
    target.etName = null;
    target.etNation = null;
    target.etAge = null;
    target.etSex = null;
    target.etIdentify = null;
    target.etDeadline = null;
    target.etSign = null;
    target.etAddress = null;
    target.etRegist = null;
    target.btnUpload = null;
    target.ivFont = null;
    target.ivBack = null;

    // Uses the views kept from binding because the fragment fields were nulled just above.
    viewLayoutFront.setOnClickListener(null);
    viewLayoutFront = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
