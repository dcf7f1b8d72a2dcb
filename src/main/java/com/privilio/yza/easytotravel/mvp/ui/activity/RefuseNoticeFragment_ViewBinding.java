/*
 * Binds the dialog's text view and confirm click for RefuseNoticeFragment, under the inflated view
 * passed in as source. It has only the two-argument constructor, as a fragment has no window of
 * its own to search.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

/**
 * ButterKnife binding for RefuseNoticeFragment: the notice text and the confirm button.
 */
public class RefuseNoticeFragment_ViewBinding implements Unbinder {
  private RefuseNoticeFragment target;

  private View confirmView;

  @UiThread
  public RefuseNoticeFragment_ViewBinding(final RefuseNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Throws here if the bound layout lacks tv_content or the view there is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseNoticeFragment target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaches the click handler, which holds the fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
