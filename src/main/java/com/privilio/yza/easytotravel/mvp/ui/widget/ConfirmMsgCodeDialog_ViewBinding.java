/*
 * Finds the dialog's views inside a root view, assigns them to the dialog's bound fields, and
 * routes both button clicks to the dialog's onClick through debouncing listeners. unbind reverses
 * this: it nulls every field and removes the click listeners, and it can run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class ConfirmMsgCodeDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private ConfirmMsgCodeDialog target;

  /**
   * Kept so that unbind can remove the click listeners after the dialog's fields are cleared.
   */
  private View leftBtnTextView;
  private View rightBtnTextView;

  @UiThread
  public ConfirmMsgCodeDialog_ViewBinding(ConfirmMsgCodeDialog target) {
    // Binds against the dialog window's decor view, which contains the content view set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmMsgCodeDialog_ViewBinding(final ConfirmMsgCodeDialog target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent, and the message names the field that
    // expected it.
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_btn_text, "field 'leftBtnText' and method 'onClick'");
    target.leftBtnText = Utils.castView(view, R.id.left_btn_text, "field 'leftBtnText'", TextView.class);
    leftBtnTextView = view;
    // DebouncingOnClickListener ignores a second click until the main thread has handled the
    // first, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn_text, "field 'rightBtnText' and method 'onClick'");
    target.rightBtnText = Utils.castView(view, R.id.right_btn_text, "field 'rightBtnText'", TextView.class);
    rightBtnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.centerDivider = Utils.findRequiredView(source, R.id.center_divider, "field 'centerDivider'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.img_frame = Utils.findRequiredView(source, R.id.img_frame, "field 'img_frame'");
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", TextView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.inputMsgCode = Utils.findRequiredView(source, R.id.input_msg_code, "field 'inputMsgCode'");
    target.buttonLl = Utils.findRequiredView(source, R.id.button_ll, "field 'buttonLl'");
    target.msgCodeEdit = Utils.findRequiredViewAsType(source, R.id.msg_code_edit, "field 'msgCodeEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmMsgCodeDialog target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.leftBtnText = null;
    target.rightBtnText = null;
    target.centerDivider = null;
    target.title = null;
    target.img_frame = null;
    target.statusImg = null;
    target.loadingProgress = null;
    target.inputMsgCode = null;
    target.buttonLl = null;
    target.msgCodeEdit = null;

    // Removing the listeners drops the references to the dialog that the anonymous click handlers
    // hold.
    leftBtnTextView.setOnClickListener(null);
    leftBtnTextView = null;
    rightBtnTextView.setOnClickListener(null);
    rightBtnTextView = null;
  }
}
