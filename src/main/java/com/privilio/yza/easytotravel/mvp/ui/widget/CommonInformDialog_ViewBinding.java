/*
 * Binds CommonInformDialog's annotated fields and its click method. Each view is looked up by id
 * under a root view. A missing view, or one of the wrong type, throws an exception naming the
 * field. Both buttons send their clicks to target.onClick through debouncing listeners. unbind
 * reverses all of this and may be called only once.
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

public class CommonInformDialog_ViewBinding implements Unbinder {
  private CommonInformDialog target;

  /**
   * Kept so that unbind can detach the click listeners again.
   */
  private View leftBtnClickView;
  private View rightBtnClickView;

  @UiThread
  public CommonInformDialog_ViewBinding(CommonInformDialog target) {
    // Uses the dialog window's decor view as the root, so the content must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInformDialog_ViewBinding(final CommonInformDialog target, View source) {
    this.target = target;

    View view;
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn_text, "field 'leftBtnText' and method 'onClick'");
    target.leftBtnText = Utils.castView(view, R.id.left_btn_text, "field 'leftBtnText'", TextView.class);
    leftBtnClickView = view;
    // The debouncing listener suppresses rapid repeated clicks before passing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn_text, "field 'rightBtnText' and method 'onClick'");
    target.rightBtnText = Utils.castView(view, R.id.right_btn_text, "field 'rightBtnText'", TextView.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInformDialog target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.leftBtnText = null;
    target.rightBtnText = null;
    target.title = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog.
    leftBtnClickView.setOnClickListener(null);
    leftBtnClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
  }
}
