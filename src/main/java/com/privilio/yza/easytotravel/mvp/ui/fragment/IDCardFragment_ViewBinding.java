/*
 * Connects an IDCardFragment layout to the fragment's fields. The front image, back image and
 * upload button also get click listeners that call detectFront, detectBack and upload, and the
 * nine text fields plus the info container are looked up by id and type. Every lookup is required,
 * so a layout missing an id or holding the wrong view type throws during construction. unbind
 * clears target first, nulls all thirteen fields and detaches the three listeners, so a later call
 * throws.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class IDCardFragment_ViewBinding implements Unbinder {
  private IDCardFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View ivFrontView;

  private View ivBackView;

  private View btnUploadView;

  @UiThread
  public IDCardFragment_ViewBinding(final IDCardFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if iv_front is missing, naming the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'detectFront'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    ivFrontView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap starts one permission request and one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detectFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'detectBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detectBack();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'etNation'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etValidate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'etValidate'", EditText.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'etAddress2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'upload'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    // Debouncing here keeps a double tap from running upload twice and submitting the record
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upload();
      }
    });
    // Only looked up, with no listener; the fragment disables this container's views in initData.
    target.infoContentLl = Utils.findRequiredViewAsType(source, R.id.info_content_ll, "field 'infoContentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means only this call gets past the check.
    this.target = null;

    target.ivFront = null;
    target.ivBack = null;
    target.etName = null;
    target.etNation = null;
    target.etAge = null;
    target.etSex = null;
    target.etNo = null;
    target.etValidate = null;
    target.etSign = null;
    target.etAddress = null;
    target.etAddress2 = null;
    target.btnUpload = null;
    target.infoContentLl = null;

    // The listeners capture the fragment, so detaching them stops the views from holding it after
    // unbinding.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
  }
}
