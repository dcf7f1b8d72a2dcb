/*
 * Binds the driver fragment's views. The constructor looks up each required view in the source
 * hierarchy, casts it into the matching field of the target, and routes debounced clicks on three
 * views to the target's font, back and upload1 methods. Those three clickable views are also kept
 * in their own fields, so unbind can detach their listeners after it has nulled the target's
 * fields. The constructor runs on the UI thread and must finish before the fragment uses these
 * fields, and unbind may be called only once.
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

public class DriverFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here means the bindings are already
   * released, and a second unbind then throws.
   */
  private DriverFragment target;

  private View viewLayoutFront;

  private View viewLayoutBack;

  private View viewBtnUpload;

  @UiThread
  public DriverFragment_ViewBinding(final DriverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names both the
    // field and the method so the failure says which binding broke. The one looked-up view is
    // reused for the cast, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.layout_front, "field 'layoutFront' and method 'font'");
    target.layoutFront = Utils.castView(view, R.id.layout_front, "field 'layoutFront'", RelativeLayout.class);
    viewLayoutFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.font();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'back'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    viewLayoutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDrive = Utils.findRequiredViewAsType(source, R.id.et_drive, "field 'etDrive'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'upload1'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    viewBtnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upload1();
      }
    });
    target.ivFont = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Bound as a plain View with no cast, so any view type in the layout fits this field.
    target.infoContentLl = Utils.findRequiredView(source, R.id.info_content_ll, "field 'infoContentLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so a repeated call hits the check above
    // instead of clearing twice.
    this.target = null;

    target.layoutFront = null;
    target.layoutBack = null;
    target.etName = null;
    target.etDrive = null;
    target.etType = null;
    target.etDate = null;
    target.etNum = null;
    target.btnUpload = null;
    target.ivFont = null;
    target.ivBack = null;
    target.infoContentLl = null;

    // Listeners are removed through the saved view references and not the target fields, because
    // those fields were just set to null.
    viewLayoutFront.setOnClickListener(null);
    viewLayoutFront = null;
    viewLayoutBack.setOnClickListener(null);
    viewLayoutBack = null;
    viewBtnUpload.setOnClickListener(null);
    viewBtnUpload = null;
  }
}
