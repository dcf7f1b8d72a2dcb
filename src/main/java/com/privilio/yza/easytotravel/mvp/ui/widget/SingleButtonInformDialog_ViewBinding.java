/*
 * Binds the dialog's message, button and title views to its fields and routes button clicks to
 * onClick, implementing ButterKnife's Unbinder. unbind releases all of them and may be called only
 * once.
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

public class SingleButtonInformDialog_ViewBinding implements Unbinder {
  private SingleButtonInformDialog target;

  private View confirmBtnView;

  @UiThread
  public SingleButtonInformDialog_ViewBinding(SingleButtonInformDialog target) {
    // The one-argument form searches the dialog window's decor view, which holds the content view
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleButtonInformDialog_ViewBinding(final SingleButtonInformDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.msg_text, "field 'msgTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn_text, "field 'confirmText' and method 'onClick'");
    target.confirmText = Utils.castView(view, R.id.confirm_btn_text, "field 'confirmText'", TextView.class);
    // The button is kept here so unbind can clear its click listener.
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleButtonInformDialog target = this.target;
    // A second call to unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTextView = null;
    target.confirmText = null;
    target.titleText = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
